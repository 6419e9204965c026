/*
 * Runs a background loop that steps a frame index through the frames held by settings, hands each
 * frame to the controller to draw, then sleeps for one frame period or blocks while paused. Other
 * threads steer it only through fields: pause and resumePlayback flip the paused flag and notify
 * the monitor the loop waits on, and loop, direction and rate changes take effect at the next
 * pass.
 */
package com.dranero.livewallpaper.engine;

import android.graphics.Bitmap;

/**
 * A thread that manages photo slideshow playback
 */
public final class SlideshowThread extends Thread {
    private boolean paused;
    private boolean reverse;

    private WallpaperController controller;

    private int frameIndex;
    private boolean looping;
    /**
     * Direction for ping-pong mode; it starts false, so the first pass moves the index from 0 to
     * -1 and bounces it to 1.
     */
    private boolean bouncing;

	private int frameRate = 10;
	private Settings settings;

	public SlideshowThread(WallpaperController controller, Settings settings) {
        this.controller = controller;
		this.settings = settings;
	}

    public final void pause() {
        this.paused = true;

        synchronized (this) {
            this.notify();
        }
    }
	/**
	 * Starts the thread, so it can be called only once; a second Thread.start throws
	 * IllegalThreadStateException.
	 */
	public final void beginPlayback() {
		this.paused = false;

		this.start();
	}

    public final void resumePlayback() {
        paused = false;

        synchronized (this) {
            this.notify();
        }
    }

	public final void setLooping(boolean loop) {
		looping = loop;
	}
	
	public final void setReverse(boolean reverse) {
		this.reverse  = reverse;
	}
	
	public final void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public final Bitmap getCurrentFrame() {
		return settings.getFrame(frameIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
    @Override
    public final void run() {
        // Ends on an interrupt, which sleep or wait throw. Any other exception ends only the
        // current pass.
        while (true) {
            try {
                if (looping) {
                	if (reverse)  {
                		frameIndex--;
                		if (frameIndex < 0) {
                			frameIndex = settings.getFrameCount() - 1;
                		}
                	} else {
                		frameIndex++;
                		if (frameIndex >= settings.getFrameCount()) {
                			frameIndex = 0;
                		}
                	}
                } else {
	                // With four frames the index runs 1, 2, 3, 2, 1, 0, 1: stepping past an end
	                // flips direction and moves back two, landing next to the end frame.
	                if (bouncing) {
	                    frameIndex++;
	
	                    if (frameIndex >= settings.getFrameCount()) {
	                        bouncing = !bouncing;
	                        frameIndex -= 2;
	                    }
	                } else {
	                    frameIndex--;
	
	                    if (frameIndex < 0) {
	                        bouncing = !bouncing;
	                        frameIndex += 2;
	                    }
	                }
                }

				controller.drawFrame(settings.getFrame(frameIndex));

				// A frame rate of -1 shows a single frame and then pauses
				if (frameRate == -1) {
					paused = true;
					synchronized (this) {
						this.notify();
					}
				} else {
					// At the default rate of 10 this waits 100 ms; integer division makes any rate
					// above 1000 sleep 0 ms.
					Thread.sleep(1000 / frameRate);
				}

                if (paused) {
					synchronized (this) {
						while (paused) {
							this.wait();
						}
					}
				}
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {

            }
        }
    }
}
