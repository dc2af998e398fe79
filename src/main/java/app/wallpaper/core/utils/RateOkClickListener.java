package app.wallpaper.core.utils;

import android.content.DialogInterface;

/**
 * The rating prompt's OK: opens the store page and stops asking (rate_app false).
 */
public class RateOkClickListener implements DialogInterface.OnClickListener {

    public DialogManager dialogManager;
    public Memory memory;

    public RateOkClickListener(DialogManager dialogManager, Memory memory) {
        this.dialogManager = dialogManager;
        this.memory = memory;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DrawerNavigation.openStore(dialogManager.context);
        memory.preferences.edit().putBoolean("rate_app", false).commit();
    }
}
