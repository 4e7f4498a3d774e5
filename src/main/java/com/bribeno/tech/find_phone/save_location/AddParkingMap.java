/*
 * Shows a map centred on the device's last known location, turns that location into an address
 * line and lets the user store the address, the coordinates and today's date as a row through
 * DataBaseHandler. onCreate sets up the views and button listeners and asks for the map.
 * onMapReady checks the fine-location permission, and onRequestPermissionsResult calls it again
 * once the permission is granted. It then requests the last location, which arrives in
 * onLocationReceived and fills latitude, longitude and addressTxt. A place picked in
 * onActivityResult can overwrite these values, and onSaveParkingClick writes whatever they hold.
 * The count field holds the button panel state that the three click handlers share.
 */
package com.bribeno.tech.find_phone.save_location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.widget.PopupMenu;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.Marker;

public class AddParkingMap extends AppCompatActivity implements OnMapReadyCallback {
    BannerManager bannerManager;
    public SupportMapFragment mapFragment;
    View mapView;
    public GoogleMap mMap;
    public Marker lastMarker;
    TextView addressTxt, date_txt;
    ImageView add_parking_btn, saveparking_btn, cancel_btn;
    Calendar calendar;
    DataBaseHandler mydb;
    /**
     * Both start at 0.0. Only a non-zero location fix or a picked place replaces them, so a save
     * made before either stores "0.0" for both.
     */
    Double latitude = 0.0, longitude = 0.0;
    /**
     * Panel state: 0 means only the add button is shown, and 1 means the save and cancel buttons
     * are shown instead. Every click handler flips it.
     */
    int count = 0;
    String city, country, subLocality = "";

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_parking_map);
        Utils.setTitle(this, getSupportActionBar(), "Your Location");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        bannerManager = BannerManager.getInstance(this);
        bannerManager.showBannerAd(adContainerView);
        mydb = new DataBaseHandler(this);

        addressTxt = (TextView) findViewById(R.id.addressTxt);
        date_txt = (TextView) findViewById(R.id.date_txt);
        add_parking_btn = (ImageView) findViewById(R.id.add_parking_btn);
        saveparking_btn = (ImageView) findViewById(R.id.saveparking_btn);
        cancel_btn = (ImageView) findViewById(R.id.cancel_btn);

        calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dates = new SimpleDateFormat("dd-MMM-yyyy");
        String string_date = dates.format(calendar.getTime());
        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
        String day = outFormat.format(new Date());
        // The label is the full weekday name, a space, then a two-digit day, a short month name
        // and a four-digit year joined by dashes. This same text is later saved in the row's Note
        // column.
        date_txt.setText(day + " " + string_date);

        // Each button gets its own listener instance, told apart by the index 0, 1 or 2.
        add_parking_btn.setOnClickListener(new AddParkingMapClickListener(this, 0));
        saveparking_btn.setOnClickListener(new AddParkingMapClickListener(this, 1));
        cancel_btn.setOnClickListener(new AddParkingMapClickListener(this, 2));


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Deliver the map callback now if the map is ready, otherwise queue it
        mapFragment.getMapAsync(this);
        mapView = mapFragment.getView();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // A result of 0 is PackageManager.PERMISSION_GRANTED. Enabling the my-location layer
        // requires it, so the location lookup below only runs once the permission is held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            mMap.setMyLocationEnabled(true);
        } else {
            // Request code 1 is the value onRequestPermissionsResult checks before retrying.
            // Returning here leaves the map without a position until then.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            return;
        }

        // Fetches a single location and hands the result to onLocationReceived.
        // The listener is tied to this screen and is dropped when it stops.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new AddParkingMapCallbacks(this));

    }

    private void onLocationReceived(Location location) {
        // A null fix occurs when the provider has no cached location. A fix of exactly 0.0 on
        // either axis is also skipped, so the map and fields stay as they were.
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            try {
                // Asks for at most one match. The shown text is the city name, the country name
                // and the first address line joined with no separator.
                List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault())
                        .getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    city = addresses.get(0).getLocality();
                    country = addresses.get(0).getCountryName();
                    subLocality = addresses.get(0).getAddressLine(0);
                    subLocality = city + country + subLocality;
                    addressTxt.setText(subLocality);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Adjust the map's UI settings
            UiSettings uiSettings = mMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);

            // Build camera updates through the factory and apply them to the map
            LatLng latLng = new LatLng(latitude, longitude);
            // Zoom 18 is street level, tilt 0 looks straight down, and bearing 110 rotates the map
            // so that compass direction points up.
            CameraPosition cameraPosition = new CameraPosition(latLng, 18.0F, 0.0F, 110.0F);
            LatLng targetLatLng = new LatLng(latitude, longitude);
            // The instant move puts the target in view first. The animation then only has to apply
            // the zoom, tilt and bearing from cameraPosition.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(targetLatLng));
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        bannerManager.onResumeAd();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, the reverse
        // of onResume, which resumes it after super.onResume.
        bannerManager.onPauseAd();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        bannerManager.onDestroyAd();
        super.onDestroy();
    }

    /** Once fine location is granted from onMapReady's request, onMapReady runs again to fetch it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reuses the mMap stored on the first onMapReady call. A denial does nothing, so the
            // map stays without a location.
            onMapReady(mMap);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void showPupup(View v) {
        // Anchors the popup to the given view. Its item clicks go to an AddParkingMapCallbacks
        // instance, the same type that receives the location result.
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new AddParkingMapCallbacks(this));
        popup.getMenuInflater().inflate(R.menu.layer_menu, popup.getMenu());
        popup.show();
    }
    /**
     * Static entry points let AddParkingMapClickListener and AddParkingMapCallbacks reach the
     * private handlers.
     */
    public static void onAddParkingClick(AddParkingMap activity, View view) {
        activity.onAddParkingClick(view);
    }

    public static void onSaveParkingClick(AddParkingMap activity, View view) {
        activity.onSaveParkingClick(view);
    }

    public static void onCancelParkingClick(AddParkingMap activity, View view) {
        activity.onCancelParkingClick(view);
    }

    public static void onLocationReady(AddParkingMap activity, Location location) {
        activity.onLocationReceived(location);
    }

    public static boolean onLayerItemSelected(AddParkingMap activity, MenuItem menuItem) {
        return activity.onLayerItemSelected(menuItem);
    }

    private void onAddParkingClick(View view) {
        // The add button is shown only in state 0, so a click on it normally opens the save and
        // cancel panel and sets count to 1.
        if (count == 0) {
            count = 1;
            add_parking_btn.setVisibility(View.GONE);
            saveparking_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);
        } else {
            count = 0;
            add_parking_btn.setVisibility(View.VISIBLE);
            saveparking_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);
        }
    }

    private void onSaveParkingClick(View view) {
        if (count == 0) {
            count = 1;
            add_parking_btn.setVisibility(View.GONE);
            saveparking_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);
        } else {
            // Saving closes the panel first. It then writes the address text as the name, each
            // coordinate as a string via String.valueOf (12.5 becomes "12.5"), and the date label
            // as the note.
            count = 0;
            add_parking_btn.setVisibility(View.VISIBLE);
            saveparking_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);

            try {
                boolean isInserted = mydb.insertSaveLocation(addressTxt.getText().toString(),
                        String.valueOf(latitude),
                        String.valueOf(longitude),
                        date_txt.getText().toString());
                // insertSaveLocation reports false when the SQLite insert returns -1.
                if (isInserted) {
                    Toast.makeText(this, "Location Save Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Failed to Save Location!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    private void onCancelParkingClick(View view) {
        // Same toggle as the add button but with no database write, so cancelling from state 1
        // just brings back the add button.
        if (count == 0) {
            count = 1;
            add_parking_btn.setVisibility(View.GONE);
            saveparking_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);
        } else {
            count = 0;
            add_parking_btn.setVisibility(View.VISIBLE);
            saveparking_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The layer action inflated here is handled in onOptionsItemSelected, which opens the
        // popup listing the map types.
        getMenuInflater().inflate(R.menu.menu_layer, menu);
        return true;
    }

    /**
     * Each layer item sets its own map type. Unknown items return false so
     * they are not consumed.
     */
    private boolean onLayerItemSelected(MenuItem menuItem) {
        int j = menuItem.getItemId();
        if (j == R.id.m_normal) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return true;
        }
        if (j == R.id.m_satellite) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            return true;
        }
        if (j == R.id.m_terrain) {
            mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            return true;
        }
        if (j == R.id.m_hybrid) {
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the back dispatcher, so any registered back callbacks run just as they
        // would for a back press.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.m_layer) {
            showPupup(findViewById(R.id.m_layer));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here belongs to an activity result, separate from the permission request
        // that uses the same number. A picked place replaces the address text and coordinates that
        // a later save writes, but it does not move the camera.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                addressTxt.setText(place.getAddress());
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
            }
        }


    }
}
