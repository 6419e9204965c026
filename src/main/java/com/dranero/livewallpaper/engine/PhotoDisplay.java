/*
 * Draws the latest slideshow bitmap onto a wallpaper canvas, shifted left by the scroll offset
 * plus an offset chosen from the alignment string and the image width in settings. The setters
 * only store values that draw reads on each later call, so they can arrive in any order. Nothing
 * is drawn until a nonzero virtual width has been set.
 */
package com.dranero.livewallpaper.engine;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

public final class PhotoDisplay {
	private String tag = "PhotoDisplay";

    private Paint bitmapPaint;
    private Paint labelPaint;
    private Context context;

    private Rect surfaceFrame;
    private int width;
    private int height;
    private int virtualWidth;
    private int scrollOffset;
    private Settings settings;
    private String alignment;
    
    /**
     * Last non-null bitmap passed to draw, kept so that a call with a null bitmap redraws the
     * previous frame.
     */
    private Bitmap currentBitmap;
    private SurfaceHolder surfaceHolder;

    public PhotoDisplay(Context context, SurfaceHolder surfaceHolder,
			Settings settings) {
		this.context = context;
		this.surfaceHolder = surfaceHolder;
		
		surfaceFrame = surfaceHolder.getSurfaceFrame();
		this.settings = settings;

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(12);

        bitmapPaint = new Paint();
        bitmapPaint.setAlpha(255);
    }

	public final void setVirtualWidth(int virtualWidth) {
		this.virtualWidth = virtualWidth;
	}

 	public final void draw(Canvas c, Bitmap bitmap) {
		if (bitmap != null)
			currentBitmap = bitmap;
		
		if (null == surfaceFrame) {
			Log.d(tag,"surfaceFrame == null!");
		}

		// A zero virtual width, which is the initial value, ends the call before drawing, although
		// the bitmap has already been stored above.
		if (0 == virtualWidth) {
			Log.d(tag,"virtualWidth == 0 !!");
			return;
		}

		// Calculate the offset for an horizontally alignable wallpaper
		int xOffset = 0;
		int imageWidth = (int) settings.getImageWidth();
        if (imageWidth > 0) {
            if ("l".equals(alignment)) {
				xOffset = 0;
			} else if ("c".equals(alignment)) {
				// With an image 1200 wide and a desired minimum width of 960, "c" gives 120 and
				// "r" gives 240; an unmatched or null alignment leaves 0.
				xOffset = (imageWidth - WallpaperManager.getInstance(context).getDesiredMinimumWidth()) / 2;
			} else if ("r".equals(alignment)) {
				xOffset = imageWidth - WallpaperManager.getInstance(context).getDesiredMinimumWidth();
			}
			if (xOffset < 0) {
				xOffset = 0;
			}
		}

     	if (c != null) {
			if (null != currentBitmap) {
				if (settings.isScrollDisabled()) {
					c.drawBitmap(currentBitmap, 0, 0, bitmapPaint);
				} else {
					c.drawBitmap(currentBitmap, -scrollOffset-xOffset, 0, bitmapPaint);
				}
			}
		}
	}
 	
	public final void setAlignment(String alignment) {
		this.alignment = alignment;
	}
 	
    public final void setSize(int width, int height) {
        this.height = height;
        this.width = width;
    }
    
	public final void setScrollOffset(int xOffset) {
		scrollOffset = xOffset;
	}
}
