package android.app.wallpaper;

/**
 * Test host only: SDK 36's class, named in the signatures of Robolectric 4.18.1's ShadowWallpaperManager
 * (SDK 36 methods it never calls on SDK 35). The SDK 35 jar lacks it, so without this placeholder
 * WallpaperManager cannot load in a test.
 */
public final class WallpaperDescription {
}
