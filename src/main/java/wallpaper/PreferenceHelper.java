/*
 * Reads and writes strings in the app's default shared preferences, and turns objects into JSON
 * with Gson before storing them. Writes use apply, which updates memory at once and writes to disk
 * in the background.
 */
package wallpaper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zendedor.wallpaper.application.MainApplication;

import com.google.gson.Gson;

public class PreferenceHelper {

    public static String getString(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        // Returns null when the key has never been written.
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext()).edit();
        prefs.putString(key, value);
        prefs.apply();
    }

    public static void putObject(String key, Object object) {
        Gson gson = new Gson();
        // The object is stored as a JSON string, readable through getString and parseable with
        // Gson.
        String objectStr = gson.toJson(object);
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext()).edit();
        prefs.putString(key, objectStr);
        prefs.apply();
    }

}
