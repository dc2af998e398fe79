/*
 * Reports the screen size in pixels, read from the display metrics of the application's resources.
 */
package screen;

import android.util.DisplayMetrics;

import com.zendedor.wallpaper.application.MainApplication;

/**
 * The screen's size in pixels.
 */
public class DisplayUtils {

    public static DisplaySize getDisplaySize() {
        DisplayMetrics metrics = MainApplication.getAppContext().getResources().getDisplayMetrics();
        // Read on each call; no value is cached.
        return new DisplaySize(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * An immutable pair of width and height in pixels.
     */
    public static class DisplaySize {
        public final int width;
        public final int height;

        public DisplaySize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
