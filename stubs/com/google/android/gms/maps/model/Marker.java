/* Part of the Google Maps stand-in (see SupportMapFragment): a marker on the map, at its place with its title. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }
}
