/*
 * Shows one wallpaper's image on its own screen. onCreate reads the Wallpaper from the arguments
 * and lifts the layout limits on the shared activity window. onViewCreated loads the image into
 * the binding's image view. onDestroy restores the window, so the window change lasts exactly as
 * long as this fragment.
 */
package com.zendedor.wallpaper.app.ui.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import args.ArgumentKeys;

import app.ui.base.BindingFragment;

import adapter.ClickHandler;

import databinding.ViewerFragmentBinding;

import wallpaper.ImageLoader;

import model.Wallpaper;

public class ViewerFragment extends BindingFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays null when there are no arguments, and then onViewCreated loads nothing.
     */
    public Wallpaper wallpaper;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Draws the shared activity window without layout limits while this screen is open; onDestroy
        // clears the same flag.
        MainApplication.instance
                .currentActivity
                .getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (getArguments() != null) wallpaper = getArguments().getParcelable(ArgumentKeys.WALLPAPER);
    }

    @Override
    public void onDestroy() {
        // Undoes the flag set in onCreate so that later screens get the normal window layout again.
        MainApplication.instance
                .currentActivity
                .getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The activity is reached through MainApplication.currentActivity, so that field must
        // still point at the host activity here.
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        // Without a wallpaper the image view keeps whatever the layout gives it.
        if (wallpaper == null) return;
        // The cast relies on the binding being the ViewerFragmentBinding for the layout that
        // getLayoutId returns.
        ImageLoader.getInstance().loadImage(wallpaper.url, null, ((ViewerFragmentBinding) binding).image);
    }

    /**
     * Only the single button is wired here, to a ClickHandler that holds this fragment.
     */
    @Override
    public void onBindingCreated(ViewDataBinding binding, LayoutInflater inflater, ViewGroup container, Bundle state) {
        ((ViewerFragmentBinding) binding).button.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewer;
    }
}
