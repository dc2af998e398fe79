/*
 * Holds paints, a path and a three-step alpha ramp of one base color. The constructor starts the
 * ramp from black, makes the spot paint transparent and sets up a dithered fill paint that
 * cornerPaint copies.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    /**
     * Static, so every instance shares these arrays; each color array matches its stop array in
     * length, three and four.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[]{0f, 0.5f, 1f};

    public static final int[] gradientColors = new int[4];
    public static final float[] gradientStops = new float[]{0f, 0f, 0.5f, 1f};

    public int startColor;
    public int midColor;
    public int endColor;

    public final Path path = new Path();
    public Paint spotPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint blurPaint;
    public final Paint cornerPaint;

    public ShadowPainter() {
        // colorPaint already exists here, since field initializers run before the constructor
        // body.
        setBaseColor(Color.BLACK);

        spotPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Copied after the fill style is set, so it starts with the dither flag and fill style;
        // later changes to one paint leave the other unchanged.
        cornerPaint = new Paint(blurPaint);
    }

    // Derives the shadow colors from the base color with decreasing alpha.
    public void setBaseColor(int baseColor) {
        // Only alpha changes and RGB is kept. For black, start is 0x44000000 (68), mid 0x14000000
        // (20) and end fully transparent.
        startColor = ColorUtils.setAlphaComponent(baseColor, 68);
        midColor = ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = ColorUtils.setAlphaComponent(baseColor, 0);

        colorPaint.setColor(startColor);
    }

}
