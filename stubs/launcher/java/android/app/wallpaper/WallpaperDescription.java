// Stand-in for Android 16's WallpaperDescription, absent from the SDK 35 jar: Robolectric 4.18.1's
// ShadowWallpaperManager names it, so WallpaperManager does not load under SDK 35 without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
