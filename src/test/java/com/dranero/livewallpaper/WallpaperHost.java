/*
 * Stands in for the system under Robolectric. It attaches a LiveWallpaperService engine, answers
 * its questions about preview mode and size, and gives it a SurfaceHolder whose canvases draw into
 * one 120 x 96 bitmap. Each post records which frame's colour sits at the centre, so tests read
 * playback as a list of indexes and can poll it with await. The constructor ends by calling
 * onCreate and then onSurfaceChanged, in the order the system uses.
 */
package com.dranero.livewallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The part the system plays on a device, under Robolectric: it attaches a wallpaper engine of the
 * service and hands it a surface holder whose canvas draws into a Bitmap of 120 x 96.
 */
final class WallpaperHost {
	static final int WIDTH = 120;
	static final int HEIGHT = 96;
	/** The colours of the frames' shapes, frame 0 to 3. */
	static final List<Integer> COLOURS = List.of(0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00);

	final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
	final WallpaperService.Engine engine = service.onCreateEngine();
	final Bitmap surface = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	/** For each frame posted, the frame whose colour is at the surface's centre, or -1. */
	final List<Integer> shown = Collections.synchronizedList(new ArrayList<Integer>());

	WallpaperHost(boolean preview) throws Exception {
		// Under Robolectric the engine's link to the system is null until attached: stand in for it.
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object wrapper = unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null),
				Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(wrapper, "mReqWidth", WIDTH);
		ReflectionHelpers.setField(wrapper, "mReqHeight", HEIGHT);
		// The engine's isPreview() and desired minimum size, read in onCreate, come from these
		// fields.
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		// The system's wallpaper manager answers the desired width that the launcher asked for.
		WallpaperManager.getInstance(service);
		Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
		Object system = ReflectionHelpers.getField(globals, "mService");
		// The proxy answers getWidthHint with 120 and passes every other call to the real service.
		ReflectionHelpers.setField(globals, "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
				system.getClass().getInterfaces(), (proxy, method, args) -> method.getName().equals("getWidthHint")
						? WIDTH : method.invoke(system, args)));

		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "lockCanvas":
						return new Canvas(surface);
					case "unlockCanvasAndPost":
						// indexOf gives -1 when the centre pixel matches none of the four colours.
						shown.add(COLOURS.indexOf(pixel(WIDTH / 2, HEIGHT / 2)));
						return null;
					case "getSurfaceFrame":
						return new Rect(0, 0, WIDTH, HEIGHT);
					// A proxy that returned null for an int or boolean result would throw
					// NullPointerException, so identity-based hashCode and equals are given.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
		engine.onCreate(holder);
		// onSurfaceChanged sizes the frames and draws the default frame, so shown already holds
		// one entry when the constructor returns.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
	}

	int pixel(int x, int y) {
		return surface.getPixel(x, y);
	}

	/** The first count frames shown, waiting up to five seconds for them. */
	List<Integer> await(int count) throws InterruptedException {
		// Polls every 10 ms for up to 5000 ms, then returns fewer entries than asked for on a
		// timeout, so the assertion shows what actually arrived.
		for (int wait = 0; shown.size() < count && wait < 5000; wait += 10) {
			Thread.sleep(10);
		}
		// A synchronizedList must be locked by hand while it is copied, because the drawing thread
		// appends to it.
		synchronized (shown) {
			return new ArrayList<Integer>(shown.subList(0, Math.min(count, shown.size())));
		}
	}
}
