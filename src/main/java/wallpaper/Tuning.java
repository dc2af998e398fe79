/*
 * Holds three float settings with defaults and a static instance slot.
 */
package wallpaper;

public class Tuning {

    public static Tuning instance;
    public float ratio = 0.4f;
    public float radius = 10f;
    public float threshold = 0.5f;

}
