/*
 * Base Activity that reports its screen to Google Analytics, using settings read from the manifest
 * metadata. onCreate gets the tracker instance and lets initializeGoogleAnalyticsTracker configure
 * it or null it out, then starts a session and records the orientation. onResume logs a page view
 * named prefix plus the subclass's simple name, and onDestroy dispatches and then stops the
 * session. Every tracking method checks the tracker field for null, so a missing id or a setup
 * exception turns tracking off for this activity without further errors.
 */
package ch.zenreria.android.analytics;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import ch.zenreria.android.utils.ManifestHelper;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class TrackedActivity extends Activity {
	private static String LOGTAG = "GoogleAnalytics";

	private GoogleAnalyticsTracker tracker;

	private String prefix;

	private String trackerId;

	private int dispatcherInterval;

	private String pageId;

	/**
	 * Debug and dry-run flags are set before the id is checked, so they still apply when tracking
	 * is then disabled. A null id or any exception sets tracker to null, and every caller treats
	 * that as tracking off.
	 */
	private void initializeGoogleAnalyticsTracker() {
		try {
			tracker.setDebug(ManifestHelper.readBoolFromManifestMetadata(getApplicationContext(), "analyticsDebug",
					false));
			tracker.setDryRun(ManifestHelper.readBoolFromManifestMetadata(getApplicationContext(), "analyticsStoreLocal",
					false));

			trackerId = ManifestHelper.readStringFromManifestMetadata(getApplicationContext(), "analyticsId");
			prefix = ManifestHelper.readStringFromManifestMetadata(getApplicationContext(), "analyticsPrefix");
			dispatcherInterval = ManifestHelper.readIntFromManifestMetadata(getApplicationContext(),
					"analyticsDispatchInterval");

			if (trackerId == null) {
				Log.w(LOGTAG, "GoogleAnalytics is disabled because no tracker id has been specified");
				tracker = null;
			}

			// An empty prefix keeps concatenation clean: prefix + pageId gives "MainActivity"
			// rather than "nullMainActivity".
			if (prefix == null) {
				prefix = "";
			}

		} catch (Exception e) {
			Log.e(LOGTAG, "Error setting up GoogleAnalytics, it has been disabled", e);
			tracker = null;
		}
	}

	/**
	 * Any orientation other than landscape or portrait, such as an undefined value, maps to
	 * "unknown".
	 */
	public static String getDeviceOrientationString(Resources res) {
		String s;
		switch (res.getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			s = "landscape";
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			s = "portrait";
			break;
		default:
			s = "unknown";
			break;
		}
		return s;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This takes the runtime subclass name, so a subclass SettingsActivity with prefix "app/"
		// is tracked as "app/SettingsActivity".
		pageId = this.getClass().getSimpleName();

		tracker = GoogleAnalyticsTracker.getInstance();
		initializeGoogleAnalyticsTracker();

		if (tracker != null) {
			tracker.startNewSession(trackerId, dispatcherInterval, getApplicationContext());
			// scope 2: session-level custom variable
			tracker.setCustomVar(1, "screen_orientation", TrackedActivity.getDeviceOrientationString(getResources()),
					2);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (tracker != null) {
			tracker.trackPageView(prefix + pageId);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (tracker != null) {
			tracker.dispatch();
			tracker.stopSession();
		}
	}

	public void dispatch() {
		if (tracker != null) {
			tracker.dispatch();
		}
	}

	protected void trackEvent(String category, String action, String label, int value) {
		if (tracker != null) {
			tracker.trackEvent(prefix + category, action, label, value);
		}
	}

	protected void trackEvent(String action, String label) {
		// The four-argument overload adds the prefix to the page id.
		trackEvent(pageId, action, label, 0);
	}

	protected void setCustomVar(int index, String name, String value, int scope) {
		if (tracker != null) {
			tracker.setCustomVar(index, prefix + name, value, scope);
		}
	}

	protected void setCustomVar(int index, String name, String value) {
		if (tracker != null) {
			tracker.setCustomVar(index, prefix + name, value);
		}
	}

}
