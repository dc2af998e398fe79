/*
 * Loads an image URL into an ImageView through Glide and shows a placeholder view while the
 * request is running. The placeholder is hidden once the load succeeds or fails. loadImage builds
 * a Drawable request with a listener and a cross-fade transition. It then picks an optional
 * transformation from the view's scale type, wraps the view in a Drawable target and starts the
 * request. It must be called on the main thread.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import transition.CrossFadeFactory;

public class ImageLoader {

    /**
     * Set on the first getInstance call and reused after that.
     */
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(String urlStr, final View placeholderView, ImageView imageView) {
        // A null placeholder is allowed; every use of it is null-checked.
        if (placeholderView != null) placeholderView.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(imageView.getContext());
        RequestBuilder<Drawable> request = requestManager.asDrawable()
                .load(urlStr)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
                        // Returning false lets Glide go on to set the drawable on the target,
                        // which runs the transition.
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
                        // Returning true marks the failure as handled, so Glide does not put an
                        // error drawable on the target.
                        return true;
                    }
                });
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(new CrossFadeFactory(300, false));
        RequestBuilder<Drawable> requestBuilder = request.transition(transitionOptions);
        // Throws right away if called off the main thread.
        Util.assertMainThread();
        RequestBuilder<Drawable> requestOptions;
        // Apply a transformation matching the view's scale type unless one is already set.
        if (!requestBuilder.isTransformationSet()
                && requestBuilder.isTransformationAllowed()
                && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // clone() leaves requestBuilder unchanged, so the scale-specific option
                    // applies only to the copy. Optional transformations skip resource types they
                    // cannot transform instead of failing. For example, a CENTER_CROP view gets
                    // center-crop, FIT_XY and CENTER_INSIDE both get center-inside, and CENTER
                    // keeps the request as it is.
                    requestOptions = requestBuilder.clone().optionalCenterCrop();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().optionalFitCenter();
                    break;

                case FIT_XY:
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().optionalCenterInside();
                    break;
                case CENTER:
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        Class transcodeClass = Drawable.class;
        ImageViewTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            // The target puts each drawable on the view, which lets the transition run.
            target = new DrawableImageViewTarget(imageView);
        }
        // Starts the request; Glide cancels any earlier request on the same view.
        requestOptions.into(target);
    }

    /**
     * Marker interface with no methods; ArgbBitmapTarget casts its instances to BitmapCallback.
     */
    public interface LoadCallback {}
}
