package com.google.ads.consent;

/** Stand-in (consent SDK): told the result of a consent info update. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String reason);
}
