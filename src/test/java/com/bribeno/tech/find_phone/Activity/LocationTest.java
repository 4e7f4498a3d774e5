/*
 * Robolectric test for LocationActivity with a fake network fix and a shadowed geocoder. It sets
 * the last known location and the address the geocoder returns. It then checks the city, state,
 * country and coordinates shown, the map intent sent by the show button, and that destroying the
 * screen removes its location listeners.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.bribeno.tech.find_phone.AnsweringGeocoder;
import com.bribeno.tech.find_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnsweringGeocoder.class)
public class LocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(LocationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhereThePhoneIsAndOpensItInAMapsApp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The network provider is on and holds a last known fix, so the screen has coordinates
        // without waiting for an update.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Address pune = new Address(Locale.getDefault());
        pune.setLocality("Pune");
        pune.setAdminArea("Maharashtra");
        pune.setCountryName("India");
        // The single address returned for any lookup.
        AnsweringGeocoder.atLocation = Collections.singletonList(pune);

        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class).setup();
        LocationActivity activity = controller.get();
        assertEquals("Pune", text(activity, R.id.fieldCity));
        assertEquals("Maharashtra", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
        // Coordinates are shown as plain decimals, exactly as set.
        assertEquals("18.5204", text(activity, R.id.latitude));
        assertEquals("73.8567", text(activity, R.id.longitude));

        activity.findViewById(R.id.show).performClick();
        // Fake time lets any delayed launch run before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI puts the coordinates in its path and repeats them as the q query.
        assertEquals("geo:18.5204,73.8567?q=18.5204,73.8567", map.getDataString());

        controller.pause().stop().destroy();
        // Destroying the screen must unregister every location listener it added.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
    }
}
