package android.app.wallpaper;

/**
 * Test class path stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
 * which android-all 15 lacks. Empty, it lets WallpaperManager load under sdk 35.
 */
public final class WallpaperDescription {
}
