package com.google.ads.consent;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

/** Stand-in (consent SDK): the device's consent information; an update answers UNKNOWN on the main thread (no network). */
public class ConsentInformation {
    public final Context context;

    public ConsentInformation(Context context) { this.context = context; }

    /**
     * Each call makes a new object, unlike the consent SDK, which keeps and returns one shared
     * instance.
     */
    public static ConsentInformation getInstance(Context context) { return new ConsentInformation(context); }

    public boolean isTestDevice() { return Build.FINGERPRINT.startsWith("generic"); }

    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Integer.toHexString(String.valueOf(id).hashCode());
    }

    /** A consent info request. */
    public static class ConsentInfoUpdateTask {
        public final ConsentInfoUpdateListener listener;

        /**
         * The url, info and ids are ignored; only the listener is kept.
         */
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> ids, ConsentInfoUpdateListener listener) {
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
        }
    }
}
