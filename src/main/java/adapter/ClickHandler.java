/*
 * Routes a view click to one of three actions, chosen by the constructor that built the handler. A
 * grid item opens the wallpaper viewer with the clicked Wallpaper in a Bundle. The rating dialog
 * stores a rating flag, closes, and opens the app's store page. The viewer fragment's handler
 * navigates back up.
 */
package adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.app.ui.viewer.ViewerFragment;
import com.zendedor.wallpaper.application.MainApplication;

import args.ArgumentKeys;
import config.ConfigurationManager;
import dialog.RatingDialog;
import host.WallpaperHost;
import model.Wallpaper;
import navigation.Navigator;

public final class ClickHandler implements View.OnClickListener {

    private final Object target;
    private final int kind;

    public ClickHandler(WallpaperAdapter.ImageViewHolder holder) {
        kind = 0;
        target = holder;
    }

    public ClickHandler(RatingDialog holder) {
        kind = 1;
        target = holder;
    }

    public ClickHandler(ViewerFragment holder) {
        kind = 2;
        target = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
                WallpaperAdapter.ImageViewHolder imageHolder = (WallpaperAdapter.ImageViewHolder) target;
                // The position is read at click time, so it follows any inserts since binding. A
                // null item is an ad slot and is ignored.
                final int position = imageHolder.getAdapterPosition();
                final Object item = imageHolder.getAdapter().getItem(position);
                if (item != null) {
                    WallpaperHost host = imageHolder.getAdapter().host;
                    // Navigation needs a non-null host, though the host itself is not passed on.
                    if (host != null) {
                        Wallpaper wallpaper = (Wallpaper) item;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(ArgumentKeys.WALLPAPER, wallpaper.toParcelable());
                        // A navigation failure is printed and not rethrown, so the click does
                        // nothing.
                        try {
                            Navigator.getInstance().navigate(R.id.action_wallpapersFragment_to_wallpaper_navigation, bundle);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                break;

            case 1:
                RatingDialog ratingDialog = (RatingDialog) target;
                // Creates the shared manager with 5 only when no instance exists yet.
                if (ConfigurationManager.instance == null)
                    ConfigurationManager.instance = new ConfigurationManager(5);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext())
                        .edit();
                // apply writes the flag asynchronously before the dialog closes and the store page
                // opens.
                editor.putBoolean("ConfigurationManager.Configs.SHOW_RATING", true);
                editor.apply();
                ratingDialog.dismiss();
                try {
                    MainApplication.instance.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + MainApplication.instance.currentActivity.getPackageName())));
                } catch (Exception exception) {
                    // no store app, fall back to the web page
                    MainApplication.instance.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + MainApplication.instance.currentActivity.getPackageName())));
                }
                break;

            default:
                // Covers kind 2, the ViewerFragment constructor.
                Navigator.getInstance().navigateUp();
                break;
        }
    }
}
