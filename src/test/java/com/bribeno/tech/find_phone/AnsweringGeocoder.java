/*
 * Shadows Geocoder with two static tables, so every Geocoder the app creates returns the addresses
 * a test planted; tests opt in with @Config(shadows = AnsweringGeocoder.class).
 */
package com.bribeno.tech.find_phone;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android's Geocoder needs a geocoding service, and Robolectric's answers only the instance a test
 * made: every Geocoder gives the answers set here. Tests set them before opening a screen.
 */
@Implements(Geocoder.class)
public class AnsweringGeocoder {
    /** The address at any point. */
    public static List<Address> atLocation = Collections.emptyList();
    /** The places known by name. */
    public static final Map<String, Address> byName = new HashMap<>();

    @Implementation
    protected static boolean isPresent() {
        // Reporting present lets code that checks Geocoder.isPresent go on to geocode.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The coordinates and maxResults are ignored: every point gets the same list, empty by
        // default.
        return atLocation;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // Exact, case-sensitive name lookup; an unknown name gives an empty list, never null, and
        // maxResults is ignored.
        Address place = byName.get(name);
        return place == null ? Collections.emptyList() : Collections.singletonList(place);
    }
}
