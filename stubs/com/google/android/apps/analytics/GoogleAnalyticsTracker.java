package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Google Analytics SDK's tracker, which no package registry serves. While a
 * session runs it queues each page view and event with the custom variables set at that time;
 * dispatch() hands the queue on, which here means writing each hit to the log (tag
 * "GoogleAnalyticsTracker") and emptying the queue. In dry run the queue is emptied unwritten.
 */
public class GoogleAnalyticsTracker {
	private static final String LOGTAG = "GoogleAnalyticsTracker";
	private static GoogleAnalyticsTracker instance;

	private final List<String> hits = new ArrayList<String>();
	private final Map<Integer, String> customVars = new TreeMap<Integer, String>();
	private String trackerId;
	private boolean debug;
	private boolean dryRun;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new GoogleAnalyticsTracker();
		}
		return instance;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	/** Hits are handed on only when dispatch() is called, whatever the dispatch period. */
	public synchronized void startNewSession(String trackerId, int dispatchPeriod, Context context) {
		this.trackerId = trackerId;
	}

	public synchronized boolean setCustomVar(int index, String name, String value, int scope) {
		customVars.put(index, name + "=" + value + " (scope " + scope + ")");
		return true;
	}

	public boolean setCustomVar(int index, String name, String value) {
		// The SDK's default scope is page level.
		return setCustomVar(index, name, value, 3);
	}

	public void trackPageView(String page) {
		queue("page " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		queue("event category=" + category + " action=" + action + " label=" + label + " value=" + value);
	}

	public synchronized boolean dispatch() {
		if (!dryRun) {
			for (String hit : hits) {
				Log.i(LOGTAG, "dispatch " + hit);
			}
		}
		hits.clear();
		return true;
	}

	public synchronized void stopSession() {
		trackerId = null;
	}

	private synchronized void queue(String hit) {
		if (trackerId == null) {
			Log.w(LOGTAG, "no session running, hit dropped: " + hit);
			return;
		}
		String entry = "[" + trackerId + "] " + hit + " vars=" + customVars.values();
		hits.add(entry);
		if (debug) {
			Log.d(LOGTAG, "queued " + entry);
		}
	}
}
