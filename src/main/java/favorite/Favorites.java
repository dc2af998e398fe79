/*
 * Keeps one lazily created list of favourite wallpapers. The list is read once from a JSON string
 * in the default preferences, and after each change the whole list is saved back. Wallpapers are
 * matched by url alone, so two objects with the same url count as the same favourite.
 */
package favorite;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Wallpaper;
import wallpaper.PreferenceHelper;

/**
 * The favourite wallpapers, kept in the default preferences as JSON.
 */
public class Favorites {

    public static final String KEY = "favorites";

    /**
     * Created by the first getInstance call and then shared by every caller.
     */
    public static Favorites instance;

    public final List<Wallpaper> wallpapers = new ArrayList<>();

    public static Favorites getInstance() {
        if (instance == null) {
            instance = new Favorites();
            // The stored string is read only on this first call; later calls use the list in
            // memory.
            String json = PreferenceHelper.getString(KEY);
            if (json != null) {
                // Gson reads the JSON as an array of Wallpaper, so a stored array of two objects
                // becomes two list entries.
                instance.wallpapers.addAll(Arrays.asList(new Gson().fromJson(json, Wallpaper[].class)));
            }
        }
        return instance;
    }

    public boolean isFavorite(Wallpaper wallpaper) {
        return indexOf(wallpaper) >= 0;
    }

    /**
     * Adds the wallpaper, or removes it when it is already a favourite, and saves the list.
     */
    public void toggle(Wallpaper wallpaper) {
        // One lookup decides both branches: a found index removes that entry, and -1 adds the
        // wallpaper at the end.
        int index = indexOf(wallpaper);
        if (index >= 0) {
            wallpapers.remove(index);
        } else {
            wallpapers.add(wallpaper);
        }
        // The entire list is written again after each toggle.
        PreferenceHelper.putObject(KEY, wallpapers);
    }

    private int indexOf(Wallpaper wallpaper) {
        for (int i = 0; i < wallpapers.size(); i++) {
            // A linear scan that returns the first index whose url equals the given url, or -1
            // when there is none.
            if (wallpapers.get(i).url.equals(wallpaper.url)) {
                return i;
            }
        }
        return -1;
    }
}
