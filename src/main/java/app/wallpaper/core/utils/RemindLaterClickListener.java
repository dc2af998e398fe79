package app.wallpaper.core.utils;

import android.content.DialogInterface;

/**
 * The rating prompt's Remind later: rate_app stays set, so the prompt shows again at the next launch.
 */
public class RemindLaterClickListener implements DialogInterface.OnClickListener {

    public DialogManager dialogManager;

    public RemindLaterClickListener(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
