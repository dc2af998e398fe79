/*
 * Declares e_2 as a subclass of a_2. Its constructor passes its first ten arguments, in the same
 * order, to a_2's constructor and does not pass on the final wq argument.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import d5.wq;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under the JSR-305 annotation, every parameter in this class is taken as non-null unless it is
 * marked otherwise.
 */
@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String text, Bundle parameters, Bundle extras, boolean enabled, Location location, int primaryFlag, int secondaryFlag, String label, String marker, wq options) {
        super(context, text, parameters, extras, enabled, location, primaryFlag, secondaryFlag, label, marker);
    }
}
