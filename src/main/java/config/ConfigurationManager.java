package config;

/**
 * The app's configuration, created once with its version.
 */
public class ConfigurationManager {

    public static ConfigurationManager instance;

    public final int version;

    public ConfigurationManager(int version) {
        this.version = version;
    }
}
