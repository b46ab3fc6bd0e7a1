// Stand-in for Google Analytics v3's EasyTracker: one tracker for the app that keeps, in order, the
// hits it is sent; activityStart sends a screen view for the activity.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	/** Every hit sent, oldest first. */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	/** How many activities are started and not stopped yet. */
	public int startedActivities;

	public static EasyTracker getInstance(Context context) {
		return INSTANCE;
	}

	public synchronized void send(Map<String, String> hit) {
		hits.add(hit);
	}

	public void activityStart(Activity activity) {
		startedActivities++;
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "appview");
		hit.put("&cd", activity.getClass().getCanonicalName());
		send(hit);
	}

	public void activityStop(Activity activity) {
		startedActivities--;
	}
}
