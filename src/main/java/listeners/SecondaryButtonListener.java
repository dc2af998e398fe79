/*
 * Opens the rating dialog when the drawer's secondary button is clicked.
 */
package listeners;

import android.view.View;

import com.zendedor.wallpaper.application.MainApplication;

import dialog.RatingDialog;
import drawer.DrawerController;

/**
 * Opens the rating dialog.
 */
public class SecondaryButtonListener implements View.OnClickListener {

    public final DrawerController controller;

    public SecondaryButtonListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the activity that MainApplication holds as current, not on the
        // clicked view's context.
        new RatingDialog(MainApplication.instance.currentActivity).show();
    }
}
