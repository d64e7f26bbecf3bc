/*
 * Gives a ListActivity base the same manifest-driven Google Analytics tracking as TrackedActivity.
 * onCreate configures the tracker and starts a session with a session-scoped orientation variable,
 * using TrackedActivity's orientation helper. onResume records a page view, and onDestroy
 * dispatches and then stops the session. When no id is configured or setup throws, the tracker
 * field is null and every tracking call does nothing.
 */
package ch.zenreria.android.analytics;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;

import ch.zenreria.android.utils.ManifestHelper;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class TrackedListActivity extends ListActivity {

	private static String LOGTAG = "GoogleAnalytics";

	private GoogleAnalyticsTracker tracker;

	private String prefix;

	private String trackerId;

	private int dispatcherInterval;

	private String pageId;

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

			// The debug and dry-run flags were already applied; nulling the tracker here still
			// disables all later tracking in this activity.
			if (trackerId == null) {
				Log.w(LOGTAG, "GoogleAnalytics is disabled because no tracker id has been specified");
				tracker = null;
			}

			if (prefix == null) {
				prefix = "";
			}

		} catch (Exception e) {
			Log.e(LOGTAG, "Error setting up GoogleAnalytics, it has been disabled", e);
			tracker = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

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
			// This runs on every resume, not only on creation, so returning to this list counts as
			// another page view.
			tracker.trackPageView(prefix + pageId);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (tracker != null) {
			// Dispatching before stopSession sends any hits still queued under the dispatch
			// interval.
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

	/**
	 * The prefix goes on the variable name, not on its value.
	 */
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
