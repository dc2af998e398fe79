package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

/** Stand-in (consent SDK): the consent form: load() loads it, show() shows it as a dialog with the two choices. */
public class ConsentForm {
    public final Builder builder;

    public ConsentForm(Builder builder) { this.builder = builder; }

    public void load() { builder.listener.onConsentFormLoaded(); }

    public void show() {
        ConsentFormListener l = builder.listener;
        new AlertDialog.Builder(builder.context).setTitle("Consent")
                .setPositiveButton("Personalized", (d, w) -> l.onConsentFormClosed(ConsentStatus.PERSONALIZED, false))
                .setNegativeButton("Non-personalized", (d, w) -> l.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false))
                .show();
    }

    /** Its builder (the two options offer the personalized and non-personalized choices). */
    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) { this.context = context; }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() { return this; }

        public Builder withNonPersonalizedAdsOption() { return this; }

        public ConsentForm build() { return new ConsentForm(this); }
    }
}
