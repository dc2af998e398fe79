/*
 * Records the No answer by writing rate_app as false into Memory's preferences with commit, which
 * saves synchronously before onClick returns.
 */
package app.wallpaper.core.utils;

import android.content.DialogInterface;

/**
 * The rating prompt's No: stops asking (rate_app false).
 */
public class RateNoClickListener implements DialogInterface.OnClickListener {

    public DialogManager dialogManager;
    public Memory memory;

    public RateNoClickListener(DialogManager dialogManager, Memory memory) {
        this.dialogManager = dialogManager;
        this.memory = memory;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        memory.preferences.edit().putBoolean("rate_app", false).commit();
    }
}
