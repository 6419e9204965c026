/*
 * Runs one short session of the wallpaper on WallpaperHost and saves the surface as a PNG after
 * each step. Nothing is asserted, so it serves for looking at the output.
 */
package com.dranero.livewallpaper;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the wallpaper under Robolectric, the host here: mvn -B test -Dtest=WallpaperRun. It shows
 * the wallpaper, scrolls it once and hides it, and writes what was drawn to target/wallpaper-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperRun {

	@Test
	public void run() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.engine.onVisibilityChanged(true);
		// Gives the slideshow thread time to draw a few frames.
		Thread.sleep(250);
		save(host, "shown");
		// An offset of -30 shifts the image 30 pixels left, as in the scrolling tests.
		host.engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -30, 0);
		save(host, "scrolled");
		host.engine.onVisibilityChanged(false);
		Thread.sleep(250);
		save(host, "hidden");
		System.out.println("Frames drawn: " + host.shown.size() + "; pictures in target/wallpaper-*.png");
	}

	private static void save(WallpaperHost host, String name) throws Exception {
		// The target directory must already exist, or FileOutputStream throws. Under Maven, it
		// does.
		try (OutputStream out = new FileOutputStream("target/wallpaper-" + name + ".png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			host.surface.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
