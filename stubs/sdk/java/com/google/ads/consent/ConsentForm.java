package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

/** Stand-in (consent SDK): the consent form: g() loads it, h() shows it as a dialog with the two choices. */
public class ConsentForm {
    public final Builder builder;

    public ConsentForm(Builder builder, Object o) { this.builder = builder; }

    public void g() { builder.listener.b(); }

    public void h() {
        ConsentFormListener l = builder.listener;
        new AlertDialog.Builder(builder.context).setTitle("Consent")
                .setPositiveButton("Personalized", (d, w) -> l.onConsentFormClosed(ConsentStatus.PERSONALIZED, false))
                .setNegativeButton("Non-personalized", (d, w) -> l.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false))
                .show();
    }

    /** Its builder (i, h: offer the personalized and non-personalized choices). */
    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) { this.context = context; }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder i() { return this; }

        public Builder h() { return this; }
    }
}
