/*
 * Maps data binding layout ids to the generated binding classes of two layouts, the drawer header
 * and the wallpapers fragment. A static table turns a resource id into a local index of 1 or 2.
 * The single-view getDataBinder then checks the root view's tag against that layout's expected tag
 * and builds the matching binding. collectDependencies lists two further mappers, which cover
 * layouts this table does not contain.
 */
package com.zendedor.cuteanimegirlwallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DrawerHeaderBindingImpl;
import databinding.FragmentWallpapersBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so every caller treats a value above 0 as a
   * known layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.drawer_header, 1);
    layoutIds.put(R.layout.fragment_wallpapers, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zendedor.wallpaper.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not in the table, so this gives 0 and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is a hard error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other tag throws instead of falling through
          // to null.
          if ("layout/drawer_header_0".equals(tag)) {
            return new DrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_wallpapers_0".equals(tag)) {
            return new FragmentWallpapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpapers is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; even a known layout with a tag still ends in null,
      // because neither layout is built from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout here is looked up by its tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // These layouts have no binding variables.
    return null;
  }
}
