/*
 * Shows where the phone is now. onCreate makes a GPSTrackerService, shows its latitude and
 * longitude, and asks the Geocoder for the city, state and country of that point. The show button
 * gets a ClickDispatcher built from this activity, the InterstitialManager and index 3; showOnMap
 * builds a geo: intent from the tracker's coordinates and sends it through that manager. onDestroy
 * stops the tracker's updates.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.codes.ClickDispatcher;
import com.bribeno.tech.find_phone.services.GPSTrackerService;
import com.bribeno.tech.find_phone.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows where the phone is now: the last known coordinates from GPSTrackerService and the city,
 * state and country that the Geocoder finds for them. The button opens the place in a maps app.
 */
public class LocationActivity extends AppCompatActivity {
    TextView fieldCity, fieldState, fieldCountry, latitude, longitude;
    GPSTrackerService gpsTracker;

    /**
     * A static entry that passes straight to the private showOnMap.
     */
    public static void handleClick(LocationActivity locationActivity, InterstitialManager interstitialManager, View view) {
        locationActivity.showOnMap(interstitialManager, view);
    }

    private void showOnMap(InterstitialManager it, View v) {
        // The coordinates are read when the button is pressed: 28.61 and 77.2 give
        // "geo:28.61,77.2?q=28.61,77.2", where q asks the maps app to mark that same point.
        String latLng = gpsTracker.latitude + "," + gpsTracker.longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
        it.nextActivity(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        Utils.setTitle(this, getSupportActionBar(), "Phone Location");
        InterstitialManager it = InterstitialManager.getInstance(this);
        // Loaded here so an interstitial can be ready by the time the map intent is sent through
        // this manager.
        it.loadInterstitialAd();
        fieldCity = findViewById(R.id.fieldCity);
        fieldState = findViewById(R.id.fieldState);
        fieldCountry = findViewById(R.id.fieldCountry);
        latitude = findViewById(R.id.latitude);
        longitude = findViewById(R.id.longitude);

        // The coordinates are read straight after the tracker is built, so they show whatever it
        // held at that moment.
        gpsTracker = new GPSTrackerService(this);
        latitude.setText(String.valueOf(gpsTracker.latitude));
        longitude.setText(String.valueOf(gpsTracker.longitude));
        try {
            // One result is enough for the three fields. The Geocoder may need the network, and
            // throws IOException when it cannot look the place up.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(gpsTracker.latitude, gpsTracker.longitude, 1);
            // When nothing is found the three fields keep their layout text.
            if (addresses != null && !addresses.isEmpty()) {
                fieldCity.setText(addresses.get(0).getLocality());
                fieldState.setText(addresses.get(0).getAdminArea());
                fieldCountry.setText(addresses.get(0).getCountryName());
            }
        } catch (IOException e) {
            // A failed lookup is only logged; the coordinates stay on screen.
            Log.i("TAG", "" + e.getLocalizedMessage());
        }

        findViewById(R.id.show).setOnClickListener(new ClickDispatcher(this, it, 3));
    }

    @Override
    public void onDestroy() {
        // GPSTrackerService asked for updates with itself as the listener.
        gpsTracker.locationManager.removeUpdates(gpsTracker);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow acts as back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
