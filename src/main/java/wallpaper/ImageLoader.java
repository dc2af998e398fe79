package wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;

import com.bumptech.glide.load.DataSource;

import drawable.DrawableTransitionOptions;

import engine.GlideException;

import glide.Glide;
import glide.RequestBuilder;
import glide.RequestManager;
import glide.TransitionOptions;

import request.BaseRequestOptions;
import request.RequestListener;

import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.ImageViewTarget;
import target.Target;

import transition.CrossFadeFactory;

import util.Executors;
import util.Util;

/**
 * Loads URLs into ImageViews through Glide, with a cross-fade and a transformation chosen from the
 * scale type.
 */
public class ImageLoader {

    public static ImageLoader instance;

    /**
     * The singleton is created on first call. The check is not synchronized.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(String urlStr, final View placeholderView, ImageView imageView) {
        // placeholderView may be null. When given, it stays visible until the load succeeds or
        // fails.
        if (placeholderView != null) placeholderView.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(imageView.getContext());
        RequestBuilder<Drawable> transition = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(urlStr)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
                        // False lets Glide still hand the drawable to the target.
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
                        // True marks the failure as handled, so Glide does not pass it on to the
                        // target.
                        return true;
                    }
                });
        TransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transitionFactory = new CrossFadeFactory(300, false);
        RequestBuilder<Drawable> requestBuilder = transition.transition(transitionOptions);
        // into() must run on the main thread. This throws otherwise, before any options are built.
        Util.assertMainThread();
        BaseRequestOptions requestOptions;
        // Apply a transformation matching the view's scale type unless one is already set.
        if (!BaseRequestOptions.isSet(requestBuilder.fields, 2048)
                && requestBuilder.isTransformationAllowed
                && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // clone() leaves requestBuilder's own options unchanged and applies the
                    // transform only to requestOptions.
                    requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;

                case FIT_XY:
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                case CENTER:
                default:
                    // CENTER and scale types not listed get no transformation.
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        Class transcodeClass = requestBuilder.transcodeClass;
        ImageViewTarget target;
        // The target type follows transcodeClass. Bitmap gets a bitmap target, any Drawable
        // subclass a drawable target, and anything else throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        requestBuilder.into(target, null, requestOptions, Executors.DIRECT_EXECUTOR);
    }

    /**
     * Marker type. ArgbBitmapTarget casts its instances to BitmapCallback.
     */
    public interface LoadCallback {}
}
