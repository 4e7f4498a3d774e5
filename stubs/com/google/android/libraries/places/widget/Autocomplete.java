/*
 * Stand-in for the Places SDK's Autocomplete widget (see Place): the widget cannot run here, so no
 * result ever carries a place.
 */
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    private Autocomplete() {}

    /**
     * Always throws, whatever the intent holds, unlike the Places SDK, which returns the place
     * carried by the intent.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        throw new IllegalStateException("Places Autocomplete is not available");
    }
}
