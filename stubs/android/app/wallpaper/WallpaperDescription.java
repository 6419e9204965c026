package android.app.wallpaper;

/**
 * Stand-in, empty on purpose: Robolectric 4.18.1's wallpaper-manager shadow names this API 36
 * class, which android-all 15 lacks, so WallpaperManager.getInstance would throw
 * NoClassDefFoundError without it.
 */
public final class WallpaperDescription {
}
