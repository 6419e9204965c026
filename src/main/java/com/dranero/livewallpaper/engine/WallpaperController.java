/*
 * Ties the slideshow to the wallpaper surface: the slideshow thread calls drawFrame for each
 * frame, which locks the surface canvas, has the photo display paint on it and posts it back.
 * Lifecycle calls and playback settings go to the thread, and display options go to the settings
 * object. initialize must run first, because every other method uses fields it sets and would
 * otherwise throw NullPointerException.
 */
package com.dranero.livewallpaper.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public final class WallpaperController {
    private Context context;
    private SurfaceHolder surfaceHolder;
    private PhotoDisplay photoDisplay;
    private Settings settings;
    private SlideshowThread slideshowThread;

    public final void initialize(Context context, SurfaceHolder surfaceHolder, int width, int height, Settings settings) {
		slideshowThread = new SlideshowThread(this, settings);
        this.surfaceHolder = surfaceHolder;
        this.context = context;
        this.settings = settings;
        this.photoDisplay = new PhotoDisplay(this.context, this.surfaceHolder, this.settings);
        this.photoDisplay.setSize(width, height);
    }

    /**
     * Starts the thread, so call it once per initialize; pause and resume are how playback is
     * stopped and restarted.
     */
    public final void start() {
        slideshowThread.beginPlayback();
    }

    public final void resumeSlideshow() {
        slideshowThread.resumePlayback();
    }

    public final void pause() {
        slideshowThread.pause();
    }

    public final void resume() {
        slideshowThread.resumePlayback();
    }

    /**
     * Ends the slideshow thread for good.
     */
    public final void stop() {
        // Interrupting ends run at its next sleep or wait, and the thread cannot be started again,
        // so more playback needs a new initialize.
        slideshowThread.interrupt();
    }

	public final void drawDefaultFrame() {
        drawFrame(settings.getFrame(3));
	}
	
    public final void drawFrame(Bitmap photograph) {
        Canvas canvas = null;

        try {
            canvas = surfaceHolder.lockCanvas(null);
        } catch (Exception e) {
            // If we fail to lock the canvas, just ignore
        }

        // The display is still called with a null canvas when locking failed, so the new bitmap is
        // stored as current even though nothing is drawn this time.
        synchronized (surfaceHolder) {
            photoDisplay.draw(canvas, photograph);
        }

        if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    
    public final void setFilterEnabled(boolean filterEnabled) {
    	settings.setFilterEnabled(filterEnabled);
    }
    
    public final void setHighQuality(boolean highQuality) {
    	settings.setHighQuality(highQuality);
    }
    
    public final void setCentered(boolean centered) {
    	settings.setCentered(centered);
    }
    
    public final void setReverse(boolean reverse) {
    	slideshowThread.setReverse(reverse);
    }
    
    public final void setLooping(boolean loop) {
    	slideshowThread.setLooping(loop);
    }
    
    public final void setFrameRate(int frameRate) {
    	slideshowThread.setFrameRate(frameRate);
    }
    
    public final Settings getSettings() {
    	return settings;
    }
    
    public final Bitmap getCurrentBitmap() {
        return slideshowThread.getCurrentFrame();
    }

	public final boolean isScrollDisabled() {
		return settings.isScrollDisabled();
	}

    public final PhotoDisplay getPhotoDisplay() {
        return photoDisplay;
    }

	public final boolean isCropToFit() {
        return settings.isCropToFit();
	}
	
	public final boolean isPreviewMode() {
        return settings.isPreviewMode();
	}


}
