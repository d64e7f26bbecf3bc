/*
 * Tracks a single page for code outside the tracked activities. trackPage reads the same manifest
 * settings, starts a new session and records one page view named prefix plus page.
 */
package ch.zenreria.android.analytics;

import android.content.Context;
import android.util.Log;

import ch.zenreria.android.utils.ManifestHelper;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Tracker {
	private static String LOGTAG = "GoogleAnalytics";

	public static void trackPage(Context ctx, String page) {
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
		tracker.setDebug(ManifestHelper.readBoolFromManifestMetadata(ctx, "analyticsDebug", false));
		tracker.setDryRun(ManifestHelper.readBoolFromManifestMetadata(ctx, "analyticsStoreLocal", false));

		String trackerId = ManifestHelper.readStringFromManifestMetadata(ctx, "analyticsId");
		String prefix = ManifestHelper.readStringFromManifestMetadata(ctx, "analyticsPrefix");
		int dispatcherInterval = ManifestHelper.readIntFromManifestMetadata(ctx, "analyticsDispatchInterval");

		if (prefix == null) {
			prefix = "";
		}

		// Unlike the activities, this has no try/catch, so an exception from reading the settings
		// reaches the caller. A missing id only logs a warning and skips the session.
		if (trackerId == null) {
			Log.w(LOGTAG, "GoogleAnalytics is disabled because no tracker id has been specified");
		}
		else {
			tracker.startNewSession(trackerId, dispatcherInterval, ctx);
			tracker.trackPageView(prefix + page);
		}
	}
}
