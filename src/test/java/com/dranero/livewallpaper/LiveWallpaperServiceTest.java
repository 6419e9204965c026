/*
 * Runs the real service and engine under Robolectric through WallpaperHost, identifying each
 * posted frame by the colour at the surface's centre. The tests steer the wallpaper only by
 * committing to the default shared preferences, so each change arrives through the engine's
 * listener, just as it does from the settings screen. Because the slideshow draws on its own
 * thread, the timing tests sleep or poll. The controller's private fields are reached by
 * reflection.
 */
package com.dranero.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.dranero.livewallpaper.engine.WallpaperController;
import com.dranero.livewallpaper.util.Analytics;

/**
 * The wallpaper as the system runs it: frames are 96 x 48 with a disc of radius 20 in the middle,
 * so with crop to fit they are prepared as 192 x 96 for the 120 x 96 surface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {
	/**
	 * Opaque black, which the tests expect wherever no shape covers the pixel.
	 */
	private static final int BLACK = 0xFF000000;

	/**
	 * The same preferences the engine reads, so a commit here reaches its listener.
	 */
	private final SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void framesAreDrawnOneAfterAnother() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		// Only the frame drawn by onSurfaceChanged, before playback begins.
		assertEquals(List.of(3), host.shown);

		host.engine.onVisibilityChanged(true);
		// After the default frame 3, forward looping is expected to run 1, 2, 3, 0, 1, 2.
		assertEquals(List.of(3, 1, 2, 3, 0, 1, 2), host.await(7));
		host.engine.onDestroy();

		// slideshowThread is a private field name of WallpaperController, so renaming it breaks
		// this test.
		Thread thread = ReflectionHelpers.getField(ReflectionHelpers.getField(host.engine, "controller"), "slideshowThread");
		thread.join(2000);
		assertFalse("the thread ends with its engine", thread.isAlive());
	}

	@Test
	public void playbackModes() throws Exception {
		preferences.edit().putBoolean("reverse", true).putString("frame_rate", "25").commit();
		// At 25 a second, seven frames come fast. After the default 3, reverse looping counts down
		// and wraps from 0 to 3.
		assertEquals("reverse looping", List.of(3, 3, 2, 1, 0, 3, 2), play(7));

		preferences.edit().putBoolean("looping", false).commit();
		// With looping off and reverse still on, the expected run bounces up to 3, down to 0 and
		// up again.
		assertEquals("bouncing", List.of(3, 1, 2, 3, 2, 1, 0, 1, 2), play(9));

		preferences.edit().putBoolean("looping", true).putBoolean("reverse", false).putString("frame_rate", "5").commit();
		WallpaperHost host = new WallpaperHost(false);
		host.engine.onVisibilityChanged(true);
		Thread.sleep(500);
		// 500 ms at 5 a second allows the default frame plus at most three.
		assertTrue("5 per second", host.shown.size() <= 4);
		host.engine.onDestroy();

		preferences.edit().putString("frame_rate", "-1").commit();
		host = new WallpaperHost(false);
		host.engine.onVisibilityChanged(true);
		Thread.sleep(300);
		// "-1" is taken as a rate: one frame after the default, then nothing until the next show,
		// which advances one more.
		assertEquals("one frame, then a pause", List.of(3, 1), host.shown);
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		Thread.sleep(300);
		assertEquals(List.of(3, 1, 2), host.shown);
		host.engine.onDestroy();
	}

	private List<Integer> play(int count) throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.engine.onVisibilityChanged(true);
		List<Integer> shown = host.await(count);
		host.engine.onDestroy();
		return shown;
	}

	@Test
	public void hidingPausesAndShowingResumes() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.engine.onVisibilityChanged(true);
		host.await(3);
		host.engine.onVisibilityChanged(false);
		// The first sleep lets a frame already in progress post. The count must then hold still
		// over the second.
		Thread.sleep(300);
		int shown = host.shown.size();
		Thread.sleep(300);
		assertEquals(shown, host.shown.size());

		host.engine.onVisibilityChanged(true);
		// Showing again resumes, and at least two more frames must follow.
		assertEquals(shown + 2, host.await(shown + 2).size());
		host.engine.onDestroy();
	}

	@Test
	public void scrollingAndAlignmentPlaceTheImage() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		// "c": the image's centre, 96, lies at the surface's centre, 60.
		host.engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		assertDiscAt(host, 60);
		// xPixelOffset -10 becomes a scroll offset of 10, moving the disc from 60 to 50.
		host.engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -10, 0);
		assertDiscAt(host, 50);

		preferences.edit().putString("alignment", "l").commit();
		host.engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// "l" puts the image's left edge at x 0, so its centre, 96, is at x 96.
		assertDiscAt(host, 96);
		preferences.edit().putString("alignment", "r").commit();
		host.engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// "r" puts the image's right edge, 192, at the surface's right edge, 120, so the centre
		// lands at 96 - 72 = 24.
		assertDiscAt(host, 24);

		preferences.edit().putBoolean("scroll_disabled", true).commit();
		host.engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -10, 0);
		// With scroll disabled, the disc is expected at 96 even though alignment is "r" and the
		// offset is -10.
		assertDiscAt(host, 96);
	}

	/** Frame 0's disc, radius 40 on the surface, is centred at x. */
	private static void assertDiscAt(WallpaperHost host, int x) {
		// y 48 is the surface's middle row, through the disc's centre.
		assertEquals(WallpaperHost.COLOURS.get(0).intValue(), host.pixel(x, 48));
		// 45 lies just past the radius of 40. Points off the 120-pixel surface, such as 96 + 45 =
		// 141, are skipped.
		for (int outside : new int[] { x - 45, x + 45 }) {
			if (outside >= 0 && outside < WallpaperHost.WIDTH) {
				assertEquals(BLACK, host.pixel(outside, 48));
			}
		}
	}

	@Test
	public void framesArePreparedAsTheSettingsSay() throws Exception {
		// A preview host, so isPreview() reaches Settings as true.
		WallpaperController controller = ReflectionHelpers.getField(new WallpaperHost(true).engine, "controller");
		assertTrue(controller.isPreviewMode());

		// Crop to fit: scaled to the surface's height; the sides run past the screen.
		Bitmap frame = controller.getCurrentBitmap();
		assertEquals(192, frame.getWidth());
		assertEquals(96, frame.getHeight());
		// A delta of 0 because getImageWidth returns a float.
		assertEquals(192, controller.getSettings().getImageWidth(), 0);
		assertEquals(Bitmap.Config.RGB_565, frame.getConfig());
		// The middle row crosses the disc, so filtered, blended edge pixels add colours beyond the
		// disc and the background.
		assertTrue("filtered edges", colours(frame).size() > 2);

		controller.setFilterEnabled(false);
		controller.setHighQuality(true);
		frame = controller.getCurrentBitmap();
		// Without filtering, only the disc colour and black remain.
		assertEquals(2, colours(frame).size());
		assertEquals(Bitmap.Config.ARGB_8888, frame.getConfig());

		// Fit: scaled by 1.25 to 120 x 60, its disc of radius 25 centred vertically.
		preferences.edit().putBoolean("crop_to_fit", false).commit();
		// The commit also fires the engine's listener, which re-applies the settings and empties
		// the frame cache, so the next bitmap is prepared fitted.
		assertFalse(controller.isCropToFit());
		frame = controller.getCurrentBitmap();
		assertEquals(120, controller.getSettings().getImageWidth(), 0);
		// Still 96 high: the fitted image is 60 high inside a bitmap of surface height.
		assertEquals(96, frame.getHeight());
		// y 10 lies above the fitted image, whose top is at 18.
		assertEquals(BLACK, frame.getPixel(60, 10));
		assertEquals(WallpaperHost.COLOURS.get(0).intValue(), frame.getPixel(60, 48));

		controller.setCentered(false);
		// With top at 0, the disc centre moves to y 30 with radius 25, so y 10, 20 away from the
		// centre, falls inside.
		assertEquals(WallpaperHost.COLOURS.get(0).intValue(), controller.getCurrentBitmap().getPixel(60, 10));
	}

	private static Set<Integer> colours(Bitmap frame) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int x = 0; x < frame.getWidth(); x++) {
			// Samples the middle row only.
			colours.add(frame.getPixel(x, frame.getHeight() / 2));
		}
		return colours;
	}

	@Test
	public void usageIsTracked() throws Exception {
		// Clears Analytics' static tracker field by reflection, so this test starts without one
		// left over from earlier tests.
		ReflectionHelpers.setStaticField(Analytics.class, "tracker", null);
		WallpaperHost host = new WallpaperHost(false);
		preferences.edit().putBoolean("looping", false).commit();
		// Creating the engine and making one settings change give exactly one log line each, under
		// the tag "Tracker".
		assertEquals(List.of("UA-00000000-0 Wallpaper/Engine created/Engine created",
				"UA-00000000-0 Settings/looping/false"), trackerLog());

		// After the service's onDestroy, neither the later change nor a new engine may add a line.
		host.service.onDestroy();
		preferences.edit().putBoolean("looping", true).commit();
		new WallpaperHost(false);
		assertEquals(2, trackerLog().size());
	}

	private static List<String> trackerLog() {
		// ShadowLog keeps what Log calls wrote. Stream.toList needs Java 16 or later.
		return ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).toList();
	}
}
