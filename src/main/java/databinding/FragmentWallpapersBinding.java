/*
 * Looks up the wallpapers screen's views once, when the binding is built from the inflated root:
 * the drawer, its navigation view and the list. Two parts come from included layouts and get their
 * own bindings. The drawer controls' binding is built from the included view alone. The toolbar's
 * binding also takes the data binding component.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zendedor.cuteanimegirlwallpaper.R;

import layouts.DrawerControlsBinding;

/**
 * Binding of fragment_wallpapers, as data binding would generate it: the views that its callers use.
 */
public abstract class FragmentWallpapersBinding extends BaseBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final RecyclerView recyclerView;
    public final DrawerControlsBinding drawerControls;
    public final ToolbarBinding toolbarLayout;

    public FragmentWallpapersBinding(DataBindingComponent component, View root) {
        super(component, root);
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navigationView = root.findViewById(R.id.navigationView);
        recyclerView = root.findViewById(R.id.recyclerView);
        // DrawerControlsBinding takes only the included view and finds both drawer buttons inside
        // it, so the include must carry the drawerControls id.
        drawerControls = new DrawerControlsBinding(root.findViewById(R.id.drawerControls));
        // Same toolbar lookup as on the settings screen: the include's root first, then the
        // toolbar within it.
        toolbarLayout = ToolbarBinding.ofInclude(component, root, R.id.toolbarLayout);
    }
}
