/*
 * Sends screen-view hits to Google Analytics and "view" events to Countly through one shared
 * instance. initStat can create the analytics object and tracker up front, and pageTracker creates
 * them itself if they are still null, so calling initStat first is optional. getTracker shares
 * only the analytics object and hands out a new tracker on each call. Analytics failures are
 * caught and ignored, so tracking never interrupts the caller.
 */
package com.drabevex.alrovioTH.Util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.drabevex.alrovioTH.R;

import java.util.HashMap;

import ly.count.android.api.Countly;

public class StatisticHelper {

	private GoogleAnalytics analytics;
	private Tracker tracker;

	public static StatisticHelper getInstance() {
		return StatisticHelperHolder.instance;
	}

	/**
	 * Replaces any existing tracker. A null activity changes nothing, and if creation throws, the
	 * fields may stay null.
	 */
	public synchronized void initStat(Activity activity) {
		if (activity != null)
			try {
				analytics = GoogleAnalytics.getInstance(activity);
				tracker = analytics.newTracker(R.xml.global_tracker);
			} catch (Exception e) {
			}
	}

	/**
	 * Returns a new tracker each time rather than the cached field.
	 */
	public synchronized Tracker getTracker(Context context) {
		if (analytics == null) {
			analytics = GoogleAnalytics.getInstance(context);
		}
		return analytics.newTracker(R.xml.global_tracker);
	}

	public synchronized void pageTracker(Context context, String pagename,
			String pageLv) {
		// A null context or a null or empty page name sends nothing.
		if (context == null || TextUtils.isEmpty(pagename))
			return;

		try {
			if (analytics == null) {
				analytics = GoogleAnalytics.getInstance(context);
			}
			if (tracker == null) {
				tracker = analytics.newTracker(R.xml.global_tracker);
			}

			// For example, page "Home" at level "1" is sent as "AlroVio_Home_APP_ANDROID_Free_1".
			pagename = "AlroVio" + "_" + pagename + "_" + "APP_ANDROID_Free"
					+ "_" + pageLv;
			tracker.setScreenName(pagename);
			tracker.send(new HitBuilders.AppViewBuilder().build());
		} catch (Exception e) {
		}
	}

	/**
	 * The char level becomes a one-character string, so '2' becomes "2".
	 */
	public synchronized void pageTracker(Context context, String title,
			char pageLv) {
		pageTracker(context, title, String.valueOf(pageLv));
	}

	/**
	 * Records one Countly "view" event per call, with the lowercased title as its page_count
	 * segment. It relies on Countly having been set up in UIApplication.onCreate.
	 */
	public synchronized void pageTrueHit(String title) {
		HashMap<String, String> segments = new HashMap<String, String>();
		segments.put("page_count", title.toLowerCase());
		Countly.sharedInstance().recordEvent("view", segments, 1);
	}

	// Lazily created singleton instance
	private static class StatisticHelperHolder {
		private static StatisticHelper instance = new StatisticHelper();
	}
}
