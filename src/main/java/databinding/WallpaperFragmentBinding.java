/*
 * Looks up the views of the single wallpaper screen once, when the binding is built from the
 * inflated root, and keeps them in public final fields. These are the title, the image with its
 * progress bar, the action buttons and a native ad template. The screen's code reads them after
 * creation and does not look them up again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;

/**
 * Binding of fragment_wallpaper, as data binding would generate it: the views that its callers use.
 */
public class WallpaperFragmentBinding extends BaseBinding {
    public final TextView title;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final View backButton;
    public final View applyButton;
    /**
     * Typed as AppCompatImageView rather than View, so callers can change its image, for example
     * to show the favourite state.
     */
    public final AppCompatImageView favoriteButton;
    public final View shareButton;
    public final View downloadButton;
    /**
     * The custom native ad template, to which a loaded native ad is handed, for example by
     * NativeAdLoadedListener.
     */
    public final NativeAdTemplateView adView;

    /**
     * Every lookup is made against the same root; an id missing from the layout leaves its field
     * null.
     */
    public WallpaperFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        progressBar = root.findViewById(R.id.progressBar);
        backButton = root.findViewById(R.id.backButton);
        applyButton = root.findViewById(R.id.applyButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        adView = root.findViewById(R.id.adView);
    }
}
