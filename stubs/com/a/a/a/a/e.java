package com.a.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside analytics tracker that util/Analytics calls, which can't be had here.
 * It keeps only the members Analytics uses: events are queued, and b() writes each queued event
 * to the Android log under the tag "Tracker" and empties the queue. After d() nothing is sent
 * until a new session starts.
 */
public final class e {

	private static final e INSTANCE = new e();

	private final List<String> queue = new ArrayList<String>();
	private String account;

	/** The one shared tracker. */
	public static e a() {
		return INSTANCE;
	}

	/** Starts a session for the account. */
	public synchronized void a(String account, Context context) {
		this.account = account;
	}

	/** Queues an event. */
	public synchronized void a(String category, String action, String label) {
		queue.add(category + "/" + action + "/" + label);
	}

	/** Sends what is queued, while a session runs. */
	public synchronized void b() {
		if (account == null) {
			return;
		}
		for (String event : queue) {
			Log.i("Tracker", account + " " + event);
		}
		queue.clear();
	}

	/** Stops the session and drops what is queued. */
	public synchronized void d() {
		account = null;
		queue.clear();
	}
}
