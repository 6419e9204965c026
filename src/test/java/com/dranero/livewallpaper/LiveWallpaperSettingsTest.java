/*
 * Drives the real settings screen the way a user does, by clicking list rows found by preference
 * key. It checks the screen's side effects: the running wallpaper, the store intents started, and
 * the toast and dialog shown. A new instance per test gives each test a fresh activity.
 */
package com.dranero.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperSettingsTest {
	/**
	 * JUnit creates a new test instance for each test, so this builds a fresh activity every time.
	 */
	private final LiveWallpaperSettings activity = Robolectric.setupActivity(LiveWallpaperSettings.class);

	/** Taps the row of the preference with this key, as a user does. */
	private void tap(String key) {
		ListView list = activity.getListView();
		for (int position = 0; position < list.getAdapter().getCount(); position++) {
			// Every adapter item is cast to Preference, so a row of any other type would throw
			// ClassCastException.
			if (key.equals(((Preference) list.getAdapter().getItem(position)).getKey())) {
				// The view is null and the id equals the position, which is enough for the
				// screen's click handling to reach the preference.
				list.performItemClick(null, position, position);
				return;
			}
		}
		// Fails the test when no row has the key, rather than passing silently.
		throw new AssertionError("no row " + key);
	}

	@Test
	public void aChangedRowReachesTheRunningWallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// Cropped to fit, frame 0's disc has a radius of 40 around the surface's centre.
		assertEquals(0xFFFF0000, host.pixel(90, 48));

		// Tapping flips crop_to_fit from its default of true. The commit reaches the engine's
		// listener, which drops the prepared frames.
		tap("crop_to_fit");
		// A redraw is needed because the listener only drops frames and does not draw.
		host.engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// Fitted, it has a radius of 25.
		assertEquals(0xFF000000, host.pixel(90, 48));
	}

	@Test
	public void storeRowsOpenTheirListings() {
		tap("rate");
		assertEquals("market://details?id=com.example.bmwlight.free", nextStarted().getDataString());
		tap("buy_full");
		assertEquals("market://details?id=com.example.bmwlight.full", nextStarted().getDataString());
		tap("view_others");
		assertEquals("market://search?q=pub:\"Example Creations\"", nextStarted().getDataString());

		// From here on, Robolectric refuses intents no activity can handle, so the test expects a
		// toast instead of a started activity.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap("rate");
		assertEquals("Market not installed.", ShadowToast.getTextOfLatestToast());
	}

	private Intent nextStarted() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	@Test
	public void adRowShowsItsLayout() {
		// With a null convertView, the preference inflates its own layout.
		TextView view = (TextView) activity.findPreference("ads").getView(null, activity.getListView());
		assertEquals("Ad", view.getText().toString());
	}

	@Test
	public void aboutRowOpensItsDialog() {
		tap("about");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(dialog).getTitle().toString());
		assertEquals("A slideshow of frames on the home screen.", shadowOf(dialog).getMessage().toString());
	}
}
