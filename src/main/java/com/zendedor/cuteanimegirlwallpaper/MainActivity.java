package com.zendedor.cuteanimegirlwallpaper;

import app.ui.base.NavigationActivity;

public class MainActivity extends NavigationActivity {

    @Override
    public int getNavGraphId() {
        // The navigation graph resource that the base activity's host loads.
        // It is an xml resource: aapt v1 has no navigation type.
        return R.xml.app_navigation;
    }
}
