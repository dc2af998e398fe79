package com.zendedor.wallpaper.application;

import android.content.Context;

import app.ui.base.NavigationActivity;

import h1.f_2;

public class MainApplication extends f_2 {

    /**
     * Set only in onCreate, so getAppContext throws before that runs.
     */
    public static MainApplication instance;

    public NavigationActivity appComponent;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
