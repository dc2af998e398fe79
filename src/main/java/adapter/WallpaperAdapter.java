/*
 * Backs a RecyclerView with one public list in which each null entry is an ad slot and every other
 * entry is a Wallpaper. The view type derives from that null check. Ad holders load their ad once,
 * when created. Image holders load the wallpaper image on each bind and send clicks to
 * ClickHandler, which reaches back through getAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendedor.cuteanimegirlwallpaper.R;

import java.util.ArrayList;
import java.util.List;

import ads.NativeAdLoader;
import databinding.ImageItemPortraitBinding;
import databinding.ItemNativeAdBinding;
import host.WallpaperHost;
import model.Wallpaper;
import wallpaper.ImageLoader;

public abstract class WallpaperAdapter<T, D extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0xB;
    static final int TYPE_ITEM_AD = 0x16;

    /**
     * Others insert into this list, so positions shift after each ad slot is added.
     */
    public List<T> items = new ArrayList<>();
    public final WallpaperHost host;
    public final int wallpapersBetweenAds;


    public WallpaperAdapter(WallpaperHost host, int wallpapersBetweenAds) {
        super();
        this.host = host;
        this.wallpapersBetweenAds = wallpapersBetweenAds;
    }

    // Depending upon View Type we will return our view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_AD) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_native_ad, parent, false));
        }
        return new ImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.image_item_portrait, parent, false));
    }

    // Depending upon Type of view we are going to set the data in our view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad slots bind nothing, because their holder loaded its ad on creation. Each other item
        // is cast to Wallpaper.
        if (items.get(position) != null) {
            Wallpaper wallpaper = (Wallpaper) items.get(position);
            ImageItemPortraitBinding binding = (ImageItemPortraitBinding) ((ImageViewHolder) holder).binding;
            ImageLoader.getInstance().loadImage(wallpaper.getImageUrl(), binding.loadingView, binding.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This null test decides both the holder type and the grid span for a position.
        if (items.get(position) == null)
            return TYPE_ITEM_AD;
        return TYPE_ITEM;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public ItemNativeAdBinding binding;

        /**
         * The ad loads here and not in onBindViewHolder, so a recycled ad holder keeps its first
         * ad.
         */
        public AdViewHolder(View itemView) {
            super(itemView);
            binding = ItemNativeAdBinding.bind(itemView);
            if (NativeAdLoader.instance == null)
                NativeAdLoader.instance = new NativeAdLoader();
            NativeAdLoader.instance.loadAd(binding.adContainer);
        }

    }

    // View holder
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inner, not static, so that getAdapter can return the enclosing adapter to the click
         * handler.
         */
        public D binding;

        public ImageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (D) binding;
            binding.getRoot().setOnClickListener(new ClickHandler(this));
        }

        WallpaperAdapter<T, D> getAdapter() {
            return WallpaperAdapter.this;
        }
    }
}
