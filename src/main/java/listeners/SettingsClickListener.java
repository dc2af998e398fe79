package listeners;

import android.view.View;

import com.zendedor.wallpaper.app.ui.settings.SettingsFragment;

/**
 * Hands a click on a settings entry to the settings screen.
 */
public class SettingsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SettingsFragment.onSettingsClick(fragment, v);
    }
}
