/*
 * Shows the older screens' dialogs on the given context and keeps the last one in dialog, so a new
 * download dialog can dismiss whatever is still open. The download dialog's download button loads
 * the large version of the wallpaper through BitmapLoader and hands the bitmap to the shared
 * ImageUtility, which saves it and reports to its listener. A failed load goes to that same
 * listener.
 */
package app.wallpaper.core.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.wallpaper.core.models.Wallpaper;
import app.wallpaper.core.utils.ads.RewardedAdManager;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Shows the older screens' dialogs; dialog is the one shown last.
 */
public class DialogManager {

    public Context context;
    public Dialog dialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void showProgressDialog(String message, TaskQueue queue) {
        // The dialog is stored so the next showDownloadDialog dismisses this progress dialog
        // first.
        dialog = ProgressDialog.show(context, null, message);
    }

    /** Its download button saves the large image through ImageUtility; its done button runs doneListener. */
    public void showDownloadDialog(final Wallpaper wallpaper, TaskQueue queue, View.OnClickListener doneListener, RewardedAdManager rewardedAdManager) {
        if (dialog != null) {
            dialog.dismiss();
        }
        AlertDialog alert = new AlertDialog.Builder(context).setTitle(R.string.download)
                .setMessage(R.string.download_message).setPositiveButton(R.string.download, null)
                .setNeutralButton(R.string.done, null).show();
        dialog = alert;
        // Set after show, so that neither button closes the dialog by itself.
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(doneListener);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                BitmapLoader.getInstance().load(wallpaper.imageUrl.replace("/thumb/", "/large/"), new BitmapLoader.Callback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        ImageUtility.getInstance().save(bitmap);
                    }

                    @Override
                    public void onError(String e) {
                        // When no listener is set, the load error is dropped without any message.
                        if (ImageUtility.getInstance().listener != null) ImageUtility.getInstance().listener.onError(e);
                    }
                }));
    }
}
