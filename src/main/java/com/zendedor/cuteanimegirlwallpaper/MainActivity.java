package com.zendedor.cuteanimegirlwallpaper;

import app.ui.base.NavigationActivity;

public class MainActivity extends NavigationActivity {

    @Override
    public int getNavHostId() {
        // The navigation graph resource that the base activity's host loads.
        return R.navigation.app_navigation;
    }
}
