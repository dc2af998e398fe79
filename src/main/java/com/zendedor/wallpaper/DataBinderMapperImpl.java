/*
 * Builds the data-binding object for each of ten app layouts from the root view of an inflated
 * layout. sLayouts turns a layout resource id into a private number from 1 to 10. getDataBinder
 * uses that number to pick a binding class, but only after checking that the root view's tag is
 * the expected "layout/<name>_0" string. A layout that is not in the table gives null.
 * collectDependencies adds one more mapper to the list of mappers.
 */
package com.zendedor.wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendedor.cuteanimegirlwallpaper.R;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentSettingsBindingImpl;
import databinding.FragmentSplashBinding;
import databinding.ImageItemLandscapeBinding;
import databinding.ImageItemPortraitBinding;
import databinding.ImageItemSquareBinding;
import databinding.ItemNativeAdBinding;
import databinding.LayoutRateUsBinding;
import databinding.ToolbarBinding;
import databinding.ViewerFragmentBinding;
import databinding.WallpaperFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a result
   * above zero means the layout was registered.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTSPLASH = 2;

  private static final int LAYOUT_FRAGMENTVIEWER = 3;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 4;

  private static final int LAYOUT_IMAGEITEMLANDSCAPE = 5;

  private static final int LAYOUT_IMAGEITEMPORTRAIT = 6;

  private static final int LAYOUT_IMAGEITEMSQUARE = 7;

  private static final int LAYOUT_ITEMNATIVEAD = 8;

  private static final int LAYOUT_LAYOUTRATEUS = 9;

  private static final int LAYOUT_TOOLBAR = 10;

  /**
   * Keyed by R.layout id, with one of the LAYOUT_ constants as the value.
   */
  public static final SparseIntArray sLayouts;

  static {
    // The initial capacity matches the ten entries put below; more could still be added.
    sLayouts = new SparseIntArray(10);
    sLayouts.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    sLayouts.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    sLayouts.put(R.layout.fragment_viewer, LAYOUT_FRAGMENTVIEWER);
    sLayouts.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    sLayouts.put(R.layout.image_item_landscape, LAYOUT_IMAGEITEMLANDSCAPE);
    sLayouts.put(R.layout.image_item_portrait, LAYOUT_IMAGEITEMPORTRAIT);
    sLayouts.put(R.layout.image_item_square, LAYOUT_IMAGEITEMSQUARE);
    sLayouts.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    sLayouts.put(R.layout.layout_rate_us, LAYOUT_LAYOUTRATEUS);
    sLayouts.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.toolbar gives 10 and leads to the LAYOUT_TOOLBAR case, while an id not
    // put in the static block gives 0 and falls through to return null.
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a registered layout whose root view has no tag
      // throws a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout and throws
      // IllegalArgumentException for any other tag, quoting the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWER: {
          if ("layout/fragment_viewer_0".equals(tag)) {
            return new ViewerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new WallpaperFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEMLANDSCAPE: {
          if ("layout/image_item_landscape_0".equals(tag)) {
            return new ImageItemLandscapeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEMPORTRAIT: {
          if ("layout/image_item_portrait_0".equals(tag)) {
            return new ImageItemPortraitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEMSQUARE: {
          if ("layout/image_item_square_0".equals(tag)) {
            return new ImageItemSquareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEAD: {
          if ("layout/item_native_ad_0".equals(tag)) {
            return new ItemNativeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATEUS: {
          if ("layout/layout_rate_us_0".equals(tag)) {
            return new LayoutRateUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from sLayouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a registered layout a missing tag throws, but
      // every call that does not throw ends at the null return below.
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
