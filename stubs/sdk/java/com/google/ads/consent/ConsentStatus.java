package com.google.ads.consent;

/** Stand-in (consent SDK): the user's consent status. */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
