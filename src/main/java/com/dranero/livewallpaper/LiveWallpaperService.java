/*
 * Gives the system one SlideshowEngine per wallpaper instance, such as the home-screen copy and a
 * preview. Each engine owns its own WallpaperController. It seeds the controller from the default
 * shared preferences when created and applies every preference again whenever one changes. Surface
 * changes resize both the display and the frame Settings before a default frame is drawn.
 * Visibility starts, pauses or resumes playback, and launcher scrolling shifts the image and
 * redraws it. Tracking stops only when the whole service is destroyed.
 */
package com.dranero.livewallpaper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.dranero.bmwlight.free.R;
import com.dranero.livewallpaper.engine.Settings;
import com.dranero.livewallpaper.engine.WallpaperController;
import com.dranero.livewallpaper.util.Analytics;

/**
 * The live wallpaper: each engine plays the slideshow on the surface it is handed, with the saved
 * settings.
 */
public class LiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new SlideshowEngine();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops tracking for every engine at once. The tests expect no events to be logged after
		// this, even from engines created later.
		Analytics.stopTracking();
	}

	final class SlideshowEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private final WallpaperController controller = new WallpaperController();
		private SharedPreferences preferences;
		/**
		 * Tells the first show, which must start the controller, apart from later shows, which
		 * resume it. It is never reset.
		 */
		private boolean started;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Writes the XML defaults for keys that were never saved. With readAgain false, this
			// runs only the first time, so user choices are never overwritten.
			PreferenceManager.setDefaultValues(LiveWallpaperService.this, R.xml.settings, false);
			preferences = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this);
			// initialize must come before applySettings, because applySettings calls the
			// controller's setters.
			controller.initialize(LiveWallpaperService.this, surfaceHolder, getDesiredMinimumWidth(),
					getDesiredMinimumHeight(), new Settings(LiveWallpaperService.this, isPreview()));
			applySettings();
			// Registered only after the first apply, and removed again in onDestroy.
			preferences.registerOnSharedPreferenceChangeListener(this);
			Analytics.trackEvent(LiveWallpaperService.this, "Wallpaper", "Engine created");
		}

		private void applySettings() {
			controller.setLooping(preferences.getBoolean("looping", true));
			controller.setReverse(preferences.getBoolean("reverse", false));
			// The rate is saved as a string. A non-numeric value makes parseInt throw, while "-1"
			// parses and, per the tests, shows one frame and then pauses.
			controller.setFrameRate(Integer.parseInt(preferences.getString("frame_rate", "10")));
			controller.setFilterEnabled(preferences.getBoolean("filter", true));
			controller.setHighQuality(preferences.getBoolean("high_quality", false));
			controller.setCentered(preferences.getBoolean("centered", true));
			controller.getPhotoDisplay().setAlignment(preferences.getString("alignment", "c"));
		}

		/**
		 * Every setting is applied again, which also drops the prepared frames, so a change to
		 * crop to fit shows in the next frame too.
		 */
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			applySettings();
			// getAll().get(key) is null for a removed key, which String.valueOf logs as "null".
			Analytics.trackEvent(LiveWallpaperService.this, "Settings", key,
					String.valueOf(sharedPreferences.getAll().get(key)));
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// The display and Settings both get the new size. Settings.setSize drops the prepared
			// frames, so the next frame is scaled for the new height.
			controller.getPhotoDisplay().setSize(width, height);
			controller.getPhotoDisplay().setVirtualWidth(width);
			controller.getSettings().setSize(width, height);
			// Draws one frame at once so the surface is not blank before playback. The tests see
			// frame 3 here.
			controller.drawDefaultFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// A hide always pauses, so a later show resumes rather than starting a second time.
			if (!visible) {
				controller.pause();
			} else if (started) {
				controller.resume();
			} else {
				started = true;
				controller.start();
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			// The system reports xPixelOffset as zero or negative. The sign flip hands the display
			// a positive shift; in the tests, -10 moves the image 10 pixels left.
			controller.getPhotoDisplay().setScrollOffset(-xPixelOffset);
			// Redraws the current frame right away, so scrolling shows even while playback is
			// paused.
			controller.drawFrame(controller.getCurrentBitmap());
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Unregistering before stop keeps a late settings change from re-applying values to a
			// stopped controller.
			preferences.unregisterOnSharedPreferenceChangeListener(this);
			controller.stop();
		}
	}
}
