/*
 * Sends events through a shared static tracker that the first trackEvent call creates and sets up,
 * with each event followed by a call to b(). Exceptions thrown while tracking are swallowed rather
 * than passed to callers.
 */
package com.dranero.livewallpaper.util;

import android.content.Context;

import com.a.a.a.a.e;

public final class Analytics {

	private static e tracker;

	/**
	 * Passes action as both the action and the label.
	 */
	public static void trackEvent(Context context, String cat, String action) {
		try {
			if (Analytics.tracker == null) {
				Analytics.tracker = e.a();
				Analytics.tracker.a("UA-00000000-0", context);
			}
			Analytics.tracker.a(cat, action, action);
			Analytics.tracker.b();
		} catch (Exception e) {}
	}

	public static void trackEvent(Context context, String cat, String action, String label) {
		try {
			if (Analytics.tracker == null) {
				Analytics.tracker = e.a();
				Analytics.tracker.a("UA-00000000-0", context);
			}
			Analytics.tracker.a(cat, action, label);
			Analytics.tracker.b();
		} catch (Exception e) {}
	}

	public static void stopTracking() {
		try {
			if (Analytics.tracker != null) {
				Analytics.tracker.d();
			}
		} catch (Exception e) {}
	}

}
