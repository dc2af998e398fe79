package args;

/**
 * Keys of the screens' arguments.
 */
public class ArgumentKeys {
    public static final String WALLPAPER = "wallpaper";
}
