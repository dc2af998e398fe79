/*
 * Reads and writes the night mode flag in the default shared preferences of the application
 * context.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zendedor.wallpaper.application.MainApplication;

/**
 * The app-wide night mode switch, kept in the default preferences.
 */
public class AppPrefs {

    public static final String NIGHT_MODE = "AppPrefs.NIGHT_MODE";

    public static AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public boolean isNightModeEnabled() {
        // false when nothing has been stored yet.
        return preferences().getBoolean(NIGHT_MODE, false);
    }

    public void setNightModeEnabled(boolean enabled) {
        // apply commits in memory at once and writes to disk in the background.
        preferences().edit().putBoolean(NIGHT_MODE, enabled).apply();
    }

    private SharedPreferences preferences() {
        // Fetched from the application context on each call, not cached.
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
    }
}
