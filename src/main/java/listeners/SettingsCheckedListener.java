/*
 * Saves the state of the settings screen's night mode switch and applies it to the whole app at
 * once.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.zendedor.wallpaper.app.ui.settings.SettingsFragment;

import prefs.AppPrefs;

/**
 * Saves the night mode switch and applies it.
 */
public class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved before it is applied, so the choice is already stored if applying it recreates the
        // activity.
        AppPrefs.getInstance().setNightModeEnabled(isChecked);
        // true maps to MODE_NIGHT_YES and false to MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
