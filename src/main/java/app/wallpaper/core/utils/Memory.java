package app.wallpaper.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.wallpaper.core.models.Wallpaper;

import com.google.gson.Gson;

import java.util.HashSet;

/**
 * The older screens' local store; favourites are the "favoris" set of the wallpapers' Gson JSON.
 */
public class Memory {

    public SharedPreferences preferences;
    public Gson gson = new Gson();

    public Memory(Context context) {
        preferences = context.getSharedPreferences("cuteanimewallpapers_local_db", Context.MODE_PRIVATE);
    }

    public boolean isFavorite(Wallpaper wallpaper) {
        return preferences.getStringSet("favoris", new HashSet<String>()).contains(gson.toJson(wallpaper));
    }
}
