package wallpaper;

import android.graphics.Bitmap;

import screen.DisplayUtils;

public class BitmapCropper {
    /** Scales the bitmap to cover the screen and cuts out its centered, screen-sized part. */
    public static Bitmap centerCrop(Bitmap bt) {
        DisplayUtils.DisplaySize displayDimension = DisplayUtils.getDisplaySize();

        int scaleWidth;
        int scaleHeight;

        int x = 0;
        int y = 0;

        float aspectRatioDisplay = (float) displayDimension.width / displayDimension.height;
        float aspectRatioSource = (float) bt.getWidth() / bt.getHeight();
        // Example: a 1080x1920 screen (0.5625) and a 1000x1000 source (1.0) take the else branch.
        // The source scales to 1920x1920, x=(1920-1080)/2=420, and the crop is 1080x1920.
        if (aspectRatioDisplay >= aspectRatioSource) {
            scaleWidth = displayDimension.width;
            float scaledHeight = scaleWidth / aspectRatioSource;
            // Rounding keeps the scaled side from falling a pixel short of the screen.
            scaleHeight = Math.round(scaledHeight);

            y = (scaleHeight - displayDimension.height) / 2;
        } else {
            scaleHeight = displayDimension.height;
            float scaledWidth = scaleHeight * aspectRatioSource;
            scaleWidth = Math.round(scaledWidth);

            x = (scaleWidth - displayDimension.width) / 2;
        }
        bt = Bitmap.createScaledBitmap(bt, scaleWidth, scaleHeight, false);

        return Bitmap.createBitmap(bt, x, y, displayDimension.width, displayDimension.height);
    }
}
