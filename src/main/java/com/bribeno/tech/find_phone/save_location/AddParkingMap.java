package com.bribeno.tech.find_phone.save_location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.u_2;

import c0.h_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.rm1;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.utils.Utils;

import e.n_2;

import h.j_2;

import i.a0_2;
import i.o_2;
import i.x_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import k2.f_2;

import q4.g_2;

import x4.r_2;
import x4.v_2;
import x4.w_2;

import z6.t0_2;

/**
 * Screen that shows the current position on a map, turns it into an address line and saves the
 * address, coordinates and displayed date as one SaveLocation row.
 */
public class AddParkingMap extends n_2 implements q4.c_2 {
    BannerManager bannerManager;
    public SupportMapFragment mapFragment;
    View mapView;
    public q4.a_2 mMap;
    public s4.a_2 lastMarker;
    TextView addressTxt, date_txt;
    ImageView add_parking_btn, saveparking_btn, cancel_btn;
    Calendar calendar;
    DataBaseHandler mydb;
    /**
     * Both stay 0.0 until a location fix or a picked place sets them, so a save before that stores
     * "0.0" for each.
     */
    Double latitude = 0.0, longitude = 0.0;
    /**
     * Toggle shared by all three buttons: 0 shows only the add button, 1 shows save and cancel
     * instead.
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
        // The text is the weekday name, a space, then dd-MMM-yyyy. It is later saved as the row's
        // Note column.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dates = new SimpleDateFormat("dd-MMM-yyyy");
        String string_date = dates.format(calendar.getTime());
        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
        String day = outFormat.format(new Date());
        date_txt.setText(day + " " + string_date);

        add_parking_btn.setOnClickListener(this::onAddParkingClick);
        saveparking_btn.setOnClickListener(this::onSaveParkingClick);
        cancel_btn.setOnClickListener(this::onCancelParkingClick);


        mapFragment = (SupportMapFragment) getSupportFragmentManager().u(R.id.map);
        t0_2.k("getMapAsync must be called on the main thread.");

        // Deliver the map callback now if the map is ready, otherwise queue it
        g_2 lifecycleDelegate = mapFragment.t;
        q4.f_2 mapDelegate = lifecycleDelegate.a;
        if (mapDelegate != null) {
            mapDelegate.a(this);
        } else {
            lifecycleDelegate.h.add(this);
        }
        mapView = mapFragment.getView();

    }

    @Override
    public void onMapReady(q4.a_2 googleMap) {
        mMap = googleMap;

        // Without fine-location permission this requests it with request code 1 and returns, so no
        // location is fetched during this call.
        if (h_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            mMap.c(true);
        } else {
            b0.g_2.c(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            return;
        }

        int ignored = p4.d_2.a;
        // Fetches a single location and hands the result to onLocationReceived.
        z3.h_2 locationClient = new n4.b_2(this, this, n4.b_2.i, z3.b_2.a, z3.g_2.b);
        a4.n_2 taskBuilder = new a4.n_2();
        taskBuilder.e = n4.a_2.t;
        taskBuilder.d = 2414;
        w_2 locationTask = locationClient.d(0, taskBuilder.a());
        r_2 completionListener = new r_2(x4.n_2.a, location -> onLocationReceived((Location) location));
        locationTask.b.b(completionListener);
        // The completion listener is also registered with the fragment tagged
        // "TaskOnStopCallback". An existing one is reused, and a new one is created only when none
        // is attached.
        a4.h_2 fragment = LifecycleCallback.b(this);
        v_2 stopCallback = (v_2) fragment.b(v_2.class, "TaskOnStopCallback");
        if (stopCallback == null) {
            stopCallback = new v_2(fragment);
        }
        stopCallback.i(completionListener);
        locationTask.r();

    }

    /**
     * Ignores a null fix and any fix whose latitude or longitude is exactly 0.0, so the fields,
     * address and camera stay unchanged.
     */
    private void onLocationReceived(Location location) {
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            try {
                List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault())
                        .getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    city = addresses.get(0).getLocality();
                    country = addresses.get(0).getCountryName();
                    subLocality = addresses.get(0).getAddressLine(0);
                    // Locality, country name and first address line are joined with no separator.
                    // A null locality or country appears as the text "null".
                    subLocality = city + country + subLocality;
                    addressTxt.setText(subLocality);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Adjust the map's UI settings
            f_2 uiSettings = mMap.a();
            // Every remote call that fails with RemoteException is rethrown wrapped in the
            // unchecked u_2, so a failed call ends the method instead of being skipped.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ta uiDelegate = (r4.c_2) uiSettings.u;
                Parcel data = uiDelegate.V0();
                int ignoredFlag = o4.d_2.a;
                data.writeInt(1);
                uiDelegate.H3(data, 3);
            } catch (RemoteException e) {
                throw new u_2(e);
            }
            mMap.a().s();

            // Build camera updates through the factory delegate and apply them to the map
            LatLng latLng = new LatLng(latitude, longitude);
            // Zoom 18, tilt 0 and bearing 110 degrees. This position is applied after the plain
            // move to the same point.
            CameraPosition cameraPosition = new CameraPosition(latLng, 18.0F, 0.0F, 110.0F);
            LatLng targetLatLng = new LatLng(latitude, longitude);
            // The first update is built from the target point alone and applied before the full
            // camera position.
            h4.a_2 moveUpdate;
            try {
                ta factory = rm1.a;
                t0_2.p(factory, "CameraUpdateFactory is not initialized");
                Parcel data = factory.V0();
                o4.d_2.a(data, targetLatLng);
                Parcel reply = factory.G(data, 8);
                moveUpdate = h4.b_2.G1(reply.readStrongBinder());
                reply.recycle();
                // A null update from the factory is turned into an immediate NullPointerException
                // rather than being sent to the map.
                if (moveUpdate == null) {
                    throw new NullPointerException("null reference");
                }
            } catch (RemoteException e) {
                throw new u_2(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ta mapDelegate = mMap.a;
                Parcel data = mapDelegate.V0();
                o4.d_2.b(data, moveUpdate);
                mapDelegate.H3(data, 4);
            } catch (RemoteException e) {
                throw new u_2(e);
            }

            h4.a_2 animateUpdate;
            try {
                ta factory = rm1.a;
                t0_2.p(factory, "CameraUpdateFactory is not initialized");
                Parcel data = factory.V0();
                o4.d_2.a(data, cameraPosition);
                Parcel reply = factory.G(data, 7);
                animateUpdate = h4.b_2.G1(reply.readStrongBinder());
                reply.recycle();
                if (animateUpdate == null) {
                    throw new NullPointerException("null reference");
                }
            } catch (RemoteException e) {
                throw new u_2(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ta mapDelegate = mMap.a;
                Parcel data = mapDelegate.V0();
                o4.d_2.b(data, animateUpdate);
                mapDelegate.H3(data, 5);
            } catch (RemoteException e) {
                throw new u_2(e);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        bannerManager.onResumeAd();
    }

    @Override
    public void onPause() {
        bannerManager.onPauseAd();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        bannerManager.onDestroyAd();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    public void showPupup(View v) {
        b7.b_2 popup = new b7.b_2(this, v);
        popup.x = this::onLayerItemSelected;
        a0_2 menuPopupHelper = (a0_2) popup.w;
        menuPopupHelper.h = true;
        x_2 menuPopup = menuPopupHelper.j;
        if (menuPopup != null) {
            menuPopup.o(true);
        }
        new j_2((Context) popup.t).inflate(R.menu.layer_menu, (o_2) popup.u);
        a0_2 popupHelper = (a0_2) popup.w;
        if (!popupHelper.b()) {
            if (popupHelper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            popupHelper.d(0, 0, false, false);
        }
    }
    /**
     * Add, save and cancel run the same toggle. Only save, when pressed in state 1, also writes a
     * row.
     */
    private void onAddParkingClick(View view) {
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
            count = 0;
            add_parking_btn.setVisibility(View.VISIBLE);
            saveparking_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);

            // Any exception from the insert is caught and ignored, so in that case neither toast
            // appears.
            try {
                boolean isInserted = mydb.insertSaveLocation(addressTxt.getText().toString(),
                        String.valueOf(latitude),
                        String.valueOf(longitude),
                        date_txt.getText().toString());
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
        getMenuInflater().inflate(R.menu.menu_layer, menu);
        return true;
    }

    /**
     * Each layer item passes its own value from 1 to 4 to mMap.b. Unknown items return false so
     * they are not consumed.
     */
    private boolean onLayerItemSelected(MenuItem menuItem) {
        int j = menuItem.getItemId();
        if (j == R.id.m_normal) {
            mMap.b(1);
            return true;
        }
        if (j == R.id.m_satellite) {
            mMap.b(2);
            return true;
        }
        if (j == R.id.m_terrain) {
            mMap.b(3);
            return true;
        }
        if (j == R.id.m_hybrid) {
            mMap.b(4);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().c();
            return true;
        }
        if (item.getItemId() == R.id.m_layer) {
            showPupup(findViewById(R.id.m_layer));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For request code 1 with RESULT_OK, the picked place replaces the address text and the stored
     * coordinates. The map camera is not moved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                addressTxt.setText(place.getAddress());
                latitude = place.getLatLng().t;
                longitude = place.getLatLng().u;
            }
        }


    }
}
