/*
 * Keeps a static handle to the running application, set in onCreate, and the activity whose window
 * the fragments change.
 */
package com.zendedor.wallpaper.application;

import android.content.Context;

import app.ui.base.NavigationActivity;

import androidx.multidex.MultiDexApplication;

public class MainApplication extends MultiDexApplication {

    public static MainApplication instance;

    public NavigationActivity currentActivity;

    /**
     * Valid only after onCreate has set instance; before that, this call fails on null.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
