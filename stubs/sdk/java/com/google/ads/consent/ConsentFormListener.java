package com.google.ads.consent;

/** Stand-in (consent SDK): told when the form has loaded and when the user closed it. */
public abstract class ConsentFormListener {
    public abstract void onConsentFormLoaded();

    public abstract void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree);
}
