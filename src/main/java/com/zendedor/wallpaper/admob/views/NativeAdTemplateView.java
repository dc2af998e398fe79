/*
 * Shows a native ad as a single text view holding its headline. Each setNativeAd removes the
 * previous views first, so only the latest ad is shown.
 */
package com.zendedor.wallpaper.admob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d5.gz;

/**
 * Shows a loaded native ad as its headline.
 */
public class NativeAdTemplateView extends FrameLayout {

    public NativeAdTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(gz.NativeAd ad) {
        removeAllViews();
        TextView headline = new TextView(getContext());
        headline.setText(ad.headline);
        addView(headline);
    }
}
