package host;

/**
 * What hosts a wallpapers adapter; an adapter opens wallpapers only while it has one.
 */
public interface WallpaperHost {
}
