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

    public Wallpaper wallpaper;

    @Override
    public void H(Bundle state) {
        super.H(state);
        // Draws the shared activity window without layout limits while this screen is open; L
        // clears the same flag.
        MainApplication.instance
                .appComponent
                .getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Arguments may be absent, and then wallpaper is not set here.
        if (j_3 != null) wallpaper = j_3.getParcelable(ArgumentKeys.WALLPAPER);
    }

    @Override
    public void L() {
        // Undoes the flag set in H so that later screens get the normal window layout again.
        MainApplication.instance
                .appComponent
                .getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        H = true;
    }

    @Override
    public void U(View view, Bundle state) {
        ImageLoader.getInstance().loadImage(wallpaper.url, null, ((ViewerFragmentBinding) binding).image);
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding, LayoutInflater inflater, ViewGroup container, Bundle state) {
        ((ViewerFragmentBinding) binding).button.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewer;
    }
}
