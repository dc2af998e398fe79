package app.ui.base;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import i.k_2;
import i.m_2;

public abstract class NavigationActivity extends k_2 {

    public abstract int getNavHostId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation);

        // Overwritten on every onCreate, so it holds the most recently created navigation
        // activity.
        MainApplication.instance.currentActivity = this;

        NavHostFragment navHostFragment = (NavHostFragment) q()
                .H(R.id.navHostFragment);

        // Without a nav host fragment in the layout, getNavHostId() is never applied.
        if (navHostFragment != null) {
            navHostFragment.n0().h(getNavHostId(), null);
        }

        // Apply the app-wide night mode
        if (c3.a_2.a().b()) {
            m_2.z(2);
        } else {
            m_2.z(1);
        }
    }

    @Override
    public boolean v() {
        // Returns true whatever k.b() does.
        k.b();
        return true;
    }

}
