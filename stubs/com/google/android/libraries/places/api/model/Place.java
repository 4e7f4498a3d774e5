/*
 * Stand-in for the Places SDK's Place (com.google.android.libraries.places: a Google service whose
 * library does not build here): the fields of a picked place that the app reads.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
