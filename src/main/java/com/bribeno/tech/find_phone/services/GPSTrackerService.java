/*
 * Takes one device location reading when it is built from an Activity. The network provider is
 * tried first, and GPS only when the network gives no last fix. The constructor sets
 * locationEnabled when either provider is on, registers this object for updates, and copies the
 * last known fix into latitude and longitude. The listener callbacks do nothing, so these fields
 * keep the values read at construction.
 */
package com.bribeno.tech.find_phone.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class GPSTrackerService extends Service implements LocationListener {
    public Location lastLocation;
    public double longitude;
    public double latitude;
    /**
     * True when either provider was on at construction, even if permission is missing or no fix
     * was found.
     */
    public boolean locationEnabled = false;
    public LocationManager locationManager;
    /**
     * Records only whether GPS was on at construction; it is never refreshed later.
     */
    public boolean gpsEnabled =false;

    public GPSTrackerService(Activity activity) {

        try {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled||isNetworkEnabled) {
                locationEnabled=true;
               if (isNetworkEnabled){
                   // With neither fine nor coarse permission granted, the constructor returns
                   // early: locationEnabled stays true while latitude and longitude stay 0.0.
                   if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                           ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                       return;
                   }
                       // A minimum time and distance of zero ask for every network update, but
                       // onLocationChanged ignores them all.
                       locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                   Log.d("Network", "Network");
                   if (locationManager != null) {
                       // The cached fix may be null, for example when no fix has been made since
                       // boot, and then the coordinates keep their default 0.0.
                       lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                       if (lastLocation != null) {
                           latitude = lastLocation.getLatitude();
                           longitude = lastLocation.getLongitude();
                       }
                   }
               }
                if (gpsEnabled) {
                    // GPS is only consulted when the network branch left no fix, either because
                    // the network provider was off or because it had no cached location.
                    if (lastLocation == null) {
                        // 60000 ms and 10 m: updates at most once a minute and only after moving
                        // at least ten metres.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        Log.d("GPS Enabled", "GPS Enabled");

                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the fields keep whatever values were set before it.
            e.printStackTrace();
        }
    }

    @Override
    public final void onLocationChanged(Location location) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
