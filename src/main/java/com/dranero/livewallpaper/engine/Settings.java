/*
 * Decodes the four frame drawables lazily, one cache slot per index, and scales each to the
 * current surface. The synchronized methods keep a drawing thread from preparing a frame against
 * half-changed fields. setSize must run before the first getFrame: with a height of 0, the frame
 * would have size 0, and Bitmap.createBitmap throws on that. Scroll disabled and crop to fit are
 * read from the preferences on every call rather than cached.
 */
package com.dranero.livewallpaper.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;

import java.util.Arrays;

import com.dranero.bmwlight.free.R;

/**
 * The wallpaper's frames, prepared for the surface as the settings say. Scroll disabled and crop
 * to fit are read from the saved settings; the setters and setSize drop the prepared frames, so
 * the frames got after them are prepared anew.
 */
public final class Settings {
	/**
	 * Playback order of the frames. getFrameCount is the length of this array, 4.
	 */
	private static final int[] FRAMES = { R.drawable.frame0, R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3 };

	private Context context;
	private SharedPreferences preferences;
	private boolean previewMode;
	/**
	 * A null slot means the frame has not been prepared for the current size and quality.
	 */
	private Bitmap[] frames = new Bitmap[FRAMES.length];

	private int width;
	private int height;
	private boolean filterEnabled;
	private boolean highQuality;
	private boolean centered;

	public Settings(Context context, boolean previewMode) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.previewMode = previewMode;
	}

	/**
	 * With crop to fit, a frame is scaled to the surface's height and its sides run past the
	 * screen. Without it, the frame is scaled to fit inside the surface and placed at the top, or
	 * in the middle when centred.
	 */
	public final synchronized Bitmap getFrame(int index) {
		if (frames[index] == null) {
			Bitmap source = BitmapFactory.decodeResource(context.getResources(), FRAMES[index]);
			// For example, a 96 x 48 source on a 120 x 96 surface gets scale 2 and becomes 192 x
			// 96. Fitted, it gets min(2, 120 / 96) = 1.25, becomes 120 x 60, and its top is (96 -
			// 60) / 2 = 18 when centred.
			float scale = (float) height / source.getHeight();
			if (!isCropToFit()) {
				scale = Math.min(scale, (float) width / source.getWidth());
			}
			int frameWidth = Math.round(source.getWidth() * scale);
			int frameHeight = Math.round(source.getHeight() * scale);
			int top = centered ? (height - frameHeight) / 2 : 0;

			// The bitmap is as wide as the scaled image but always as high as the surface. Rows
			// above or below the image are left undrawn. RGB_565 uses 2 bytes a pixel against
			// ARGB_8888's 4, but has no alpha.
			Bitmap frame = Bitmap.createBitmap(frameWidth, height,
					highQuality ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Paint paint = new Paint();
			// Filtering blends pixels while scaling, which gives smooth edges but adds in-between
			// colours.
			paint.setFilterBitmap(filterEnabled);
			new Canvas(frame).drawBitmap(source, null, new Rect(0, top, frameWidth, top + frameHeight), paint);
			frames[index] = frame;
		}
		return frames[index];
	}

	public final int getFrameCount() {
		return FRAMES.length;
	}

	/**
	 * The width of the prepared frames.
	 */
	public final float getImageWidth() {
		// Prepares frame 0 if needed, so it costs a decode after any setter has run.
		return getFrame(0).getWidth();
	}

	public final synchronized void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		// Every setter drops all frames, even when the value is unchanged.
		Arrays.fill(frames, null);
	}

	public final synchronized void setFilterEnabled(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
		Arrays.fill(frames, null);
	}

	public final synchronized void setHighQuality(boolean highQuality) {
		this.highQuality = highQuality;
		Arrays.fill(frames, null);
	}

	public final synchronized void setCentered(boolean centered) {
		this.centered = centered;
		Arrays.fill(frames, null);
	}

	public final boolean isScrollDisabled() {
		return preferences.getBoolean("scroll_disabled", false);
	}

	/**
	 * A change here alters the scale only after a setter or setSize clears the cache. The engine's
	 * listener does that through applySettings.
	 */
	public final boolean isCropToFit() {
		return preferences.getBoolean("crop_to_fit", true);
	}

	public final boolean isPreviewMode() {
		return previewMode;
	}
}
