package counter;

/**
 * Counts the wallpaper screen's openings between two interstitials.
 */
public class AdCounter {
    public static int count;
}
