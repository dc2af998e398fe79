/*
 * Base class for Robolectric tests that run MainActivity against a local ApiServer. Before each
 * test it clears shared static state, forces day mode and points ApiClient at a newly started
 * server; afterwards it tears down any activity held in controller and stops the server.
 * Subclasses use waitFor with current and destination to see where navigation has got to.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zendedor.cuteanimegirlwallpaper.MainActivity;
import com.zendedor.cuteanimegirlwallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import api.ApiClient;
import favorite.Favorites;
import server.ApiServer;

/**
 * Base of the app's tests: the API stand-in server and the app started as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public ApiServer server;
    public ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        Favorites.instance = null;
        counter.AdCounter.count = 0;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Port 0 lets the server take any free port; baseUrl is read afterwards, so the client
        // follows the port actually bound.
        server = ApiServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        // A live activity would follow the next test's night mode.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Lets the main looper and the background threads run until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        // Each round advances the main looper's clock by 20 ms so delayed posts fire, then sleeps
        // 20 ms of real time for background threads; on timeout it returns false instead of
        // failing, leaving the assertion to the caller.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever background threads posted during the final sleep before the
        // condition is read.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public Fragment current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        // The first child fragment of the NavHostFragment is taken as the screen now shown.
        return host.getChildFragmentManager().getFragments().get(0);
    }

    public int destination() {
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getNavController().getCurrentDestination().getId();
    }
}
