/* Part of the Google Maps stand-in (see SupportMapFragment): a marker on the map. */
package com.google.android.gms.maps.model;

public final class Marker {
    Marker() {}
}
