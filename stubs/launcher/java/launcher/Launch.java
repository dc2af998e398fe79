// Stand-in for the device's launcher: runs the app under Robolectric, performs the user's steps, prints each screen.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import api.ApiClient;
import app.wallpaper.core.models.Wallpaper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.ApiServer;

/** Starts an activity against the stand-in API server, then performs the steps of -Dlaunch.steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    Application app;
    ApiServer server;
    List<ActivityController<?>> stack = new ArrayList<>();
    int toasts;
    Intent asked;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        run("start");
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            if (!step.isBlank()) run(step.trim());
        }
        server.stop();
    }

    void run(String step) {
        System.out.println("> " + step);
        try {
            step(step);
            if (!step.startsWith("wait")) pass(600);
            show();
        } catch (Throwable e) {
            System.out.println("! " + e);
            Arrays.stream(e.getStackTrace()).limit(6).forEach(f -> System.out.println("!   at " + f));
        }
    }

    void step(String s) throws Exception {
        String[] a = s.split("\\s+", 3);
        String arg = a.length > 1 ? a[1] : "";
        Activity act = stack.isEmpty() ? null : top().get();
        switch (a[0]) {
            case "start": {
                String name = System.getProperty("launch.activity");
                Intent i = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                        : new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + "." + name);
                String w = System.getProperty("launch.wallpaper");
                if (w != null) {
                    Wallpaper p = new Wallpaper();
                    p.imageUrl = server.baseUrl() + w;
                    i.putExtra("wallpaper", p);
                }
                start(i);
                break;
            }
            case "wait": pass(Long.parseLong(arg)); break;
            case "tap": {
                String[] p = arg.split("#");
                View v = find(p[0], p.length > 1 ? Integer.parseInt(p[1]) : 0);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type": {
                View v = find(arg, 0);
                String text = a.length > 2 ? a[2] : "";
                if (v instanceof TextView) ((TextView) v).setText(text);
                else v.getClass().getMethod("setQuery", CharSequence.class, boolean.class).invoke(v, text, false);
                break;
            }
            case "back":
                for (int k : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    (dialog() != null ? dialog().getWindow() : act.getWindow()).getDecorView()
                            .dispatchKeyEvent(new KeyEvent(k, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "pick": pick(id(arg)); break;
            case "drawer": {
                DrawerLayout d = (DrawerLayout) views().stream().filter(v -> v instanceof DrawerLayout).findFirst().get();
                if (arg.equals("open")) d.openDrawer(GravityCompat.START); else d.closeDrawer(GravityCompat.START);
                break;
            }
            case "grant":
            case "deny": {
                boolean grant = a[0].equals("grant");
                // On a device the system permission dialog takes the answer. Here the step sets
                // the permission on the application and hands the activity the saved request
                // intent as its result. A deny fills every result with PERMISSION_DENIED, and a
                // grant leaves them at 0, which is PERMISSION_GRANTED.
                if (grant) shadowOf(app).grantPermissions(arg); else shadowOf(app).denyPermissions(arg);
                int[] results = new int[asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).length];
                if (!grant) Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                shadowOf(act).receiveResult(asked, Activity.RESULT_OK,
                        new Intent(asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                break;
            }
            case "dialog":
                dialog().findViewById(arg.equals("positive") ? android.R.id.button1
                        : arg.equals("negative") ? android.R.id.button2 : android.R.id.button3).performClick();
                break;
            case "screenshot":
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    frame().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default: throw new IllegalArgumentException("unknown step");
        }
    }

    /** Picks a menu item from the visible navigation drawer, bottom bar or toolbar that holds it. */
    void pick(int id) {
        for (View v : views()) {
            Menu m = v instanceof NavigationView ? ((NavigationView) v).getMenu()
                    : v instanceof BottomNavigationView ? ((BottomNavigationView) v).getMenu()
                    : v instanceof Toolbar ? ((Toolbar) v).getMenu() : null;
            if (m == null || m.findItem(id) == null) continue;
            if (v instanceof BottomNavigationView) ((BottomNavigationView) v).setSelectedItemId(id);
            else m.performIdentifierAction(id, 0);
            return;
        }
        throw new IllegalArgumentException("no visible menu item");
    }

    int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    View find(String name, int n) {
        int id = id(name);
        return views().stream().filter(v -> v.getId() == id).skip(n).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no visible view"));
    }

    /** The visible views of the open dialog, else of the foreground activity. */
    List<View> views() {
        List<View> list = new ArrayList<>();
        walk((dialog() != null ? dialog().getWindow() : top().get().getWindow()).findViewById(android.R.id.content),
                0, list, new StringBuilder());
        return list;
    }

    void walk(View v, int depth, List<View> list, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        list.add(v);
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() > 0xffffff) sb.append(" #").append(app.getResources().getResourceEntryName(v.getId()));
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        sb.append('\n');
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (!(g instanceof DrawerLayout) || ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity == 0
                    || ((DrawerLayout) g).isDrawerVisible(c)) walk(c, depth + 1, list, sb);
        }
    }

    Dialog dialog() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((x, y) -> y).orElse(null);
    }

    ActivityController<?> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Brings up the activities the app started, drops the finished ones, and prints the foreground screen. */
    void show() throws Exception {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Only activities of the app's own package are started. Any other intent, such as a
            // chooser or a permission request, is only printed (for a chooser, its inner intent),
            // where a device would open another app or a system dialog.
            if (i.getComponent() == null || !i.getComponent().getPackageName().equals(app.getPackageName())) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) asked = i;
                Intent in = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
                System.out.println("started intent: " + (in != i ? "chooser " : "") + in.getAction() + " "
                        + in.getData() + " " + in.getExtras());
            } else {
                start(i);
            }
        }
        ActivityController<?> t = top();
        for (ActivityController<?> a : new ArrayList<>(stack)) {
            if (!a.get().isFinishing()) continue;
            if (a == t) a.pause().stop();
            a.destroy();
            stack.remove(a);
        }
        if (top() != t && top() != null) top().restart().resume();
        idle();
        if (top() == null) {
            System.out.println("== no activity");
            return;
        }
        StringBuilder sb = new StringBuilder("== " + top().get().getClass().getSimpleName() + "\n");
        walk(top().get().findViewById(android.R.id.content), 1, new ArrayList<>(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog ").append(d.getClass().getSimpleName()).append('\n');
            walk(d.findViewById(android.R.id.content), 1, new ArrayList<>(), sb);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            sb.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        System.out.print(sb);
    }

    void start(Intent i) throws Exception {
        if (top() != null) top().pause().stop();
        stack.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(Activity.class), i).setup());
        idle();
    }

    /** Lets time pass: real time for background threads, simulated time for the main looper and the display. */
    void pass(long ms) throws InterruptedException {
        // Background threads get real time through the sleep, while the main looper's clock moves
        // in simulated 50 ms steps, with a frame drawn each step. A wait of 600 therefore runs
        // twelve steps.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top() != null) frame();
        }
    }

    /** Draws the foreground window, and the open dialog over it. */
    Bitmap frame() {
        View root = top().get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        if (dialog() != null) {
            View w = dialog().getWindow().getDecorView();
            c.drawColor(0x99000000);
            c.translate((b.getWidth() - w.getWidth()) / 2f, (b.getHeight() - w.getHeight()) / 2f);
            w.draw(c);
        }
        return b;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
