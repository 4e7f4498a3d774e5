/*
 * Detail screen for a number, showing its display name, photo, place and network, plus a map.
 * NumberScreens.openedFrom decides which intent extras are read. Value 12 supplies phone, country
 * code, bare number and location; its place comes from a "place+network" extra for codes 92, 91, 1
 * and 44, and from the dial-code match in isdcodes.json for other codes. For value 12,
 * matchContact may then replace the name and photo from the device contacts. Value 13 carries a
 * contact's name, photo and location directly. When the map is ready, onMapReady geocodes
 * locationQuery and drops a marker on the first result.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.bribeno.tech.find_phone.R;
import com.google.android.gms.maps.CameraUpdateFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.bribeno.tech.find_phone.Model.IsdCodeModel;

import listeners.SaveClickListener;

import com.bribeno.tech.find_phone.Model.Name;

public class UserDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final int DEFAULT_VALUE = 0;

    public TextView nameText, locationText, networkText;
    public ImageView callIcon, saveIcon;
    public String countryCode = "";
    public List<Name> countryCodes;
    public CircularImageView photoView;
    /**
     * Defaults for values not read from the intent. locationQuery starts as "00.00" and stays so
     * when no place is found.
     */
    public String location = "", imageUri = "", latitude = "", longitude = "", locationQuery = "00.00", contactName = "", onlyNumber = "", phone = "";
    /**
     * Null until onMapReady runs.
     */
    public GoogleMap mapHelper;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        phone="";

        photoView = findViewById(R.id.pic);
        networkText = findViewById(R.id.mobNet);
        // Selection is what lets a TextView scroll its text when the layout gives it marquee
        // ellipsizing.
        networkText.setSelected(true);

        ActionBar actionBar;
        TextView titleTV;


        actionBar = getSupportActionBar();
        titleTV = new TextView(this);
        titleTV.setIncludeFontPadding(false);
        titleTV.setSingleLine(true);
        titleTV.setText("User Location");
        Typeface typeface = ResourcesCompat.getFont(this, R.font.gotham_medium);

        titleTV.setTypeface(typeface);
        titleTV.setTextSize(16);
        titleTV.setTextColor(Color.BLACK);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so the Up arrow
        // has to be enabled after it, not before.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(titleTV);

        nameText = findViewById(R.id.username);
        locationText = findViewById(R.id.location);

        callIcon = findViewById(R.id.ic_call);
        saveIcon = findViewById(R.id.pop_save);

        // Both icon listeners are given action code 1 and this activity, whose phone, number and
        // name fields are public.
        callIcon.setOnClickListener(new listeners.CallClickListener(this, 1));
        saveIcon.setOnClickListener(new SaveClickListener(1, this));

        // The extras read depend on NumberScreens.openedFrom. Any other value leaves the fields at
        // their defaults.
        if (NumberScreens.openedFrom == 12) {
            phone = getIntent().getExtras().getString("phone");
            countryCode = getIntent().getExtras().getString("concode");
            onlyNumber = getIntent().getExtras().getString("onlyNumber");
            location = getIntent().getExtras().getString("locationn");

            // For these four codes the location extra must contain "+". The text before it becomes
            // both the shown place and the geocoding query, and the text after it becomes the
            // network.
            boolean contains = (countryCode.equals("92") || countryCode.equals("91") || countryCode.equals("1") || countryCode.equals("44"));

            if (contains) {
                nameText.setText(phone);

                String[] dataArray = location.split("\\+");
                locationQuery = dataArray[0];
                locationText.setText(dataArray[0]);
                networkText.setText(dataArray[1]);
                matchContact();

            } else {
                // Other codes look up the country by dial code, compared case-insensitively with a
                // "+" prefix, so code "49" matches an entry whose dialCode is "+49". Without a
                // match the place text keeps its layout value and locationQuery stays "00.00".
                String numberwithcode = countryCode;
                nameText.setText(phone);
                String json = null;
                try {
                    InputStream is = getAssets().open("isdcodes.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }


                IsdCodeModel itemdata = new Gson().fromJson(json, IsdCodeModel.class);
                countryCodes = itemdata.name;

                for (int i = 0; i < countryCodes.size(); i++) {
                    if (countryCodes.get(i).dialCode.equalsIgnoreCase("+" + numberwithcode)) {
                        locationText.setText(countryCodes.get(i).name);
                        locationQuery = countryCodes.get(i).name;
                        Log.v("ssaa", numberwithcode + "   " + countryCodes.get(i).name);
                        Log.v("ssaa", locationQuery);
                        break;
                    }
                }

                // Contacts are searched in both branches of case 12 after the phone number is
                // already shown, so a match overwrites it.
                matchContact();
            }
        } else if (NumberScreens.openedFrom == 13) {

            // Case 13 takes the name, photo and location from the extras, and matchContact is not
            // called.
            contactName = getIntent().getExtras().getString("name");
            phone = getIntent().getExtras().getString("phone");
            imageUri = getIntent().getExtras().getString("img");
            onlyNumber = getIntent().getExtras().getString("onlyNumber");
            nameText.setText(phone);
            location = getIntent().getExtras().getString("locationn");

            // The phone number set above stays as the title when the contact name is empty.
            if (!contactName.equals("")) {
                nameText.setText(contactName);
            }

            if (imageUri != null) {
                photoView.setImageURI(Uri.parse(imageUri));
            }

            String[] dataArray = location.split("\\+");
            locationQuery = dataArray[0];
            locationText.setText(dataArray[0]);
            networkText.setText(dataArray[1]);

        }

        // getMapAsync calls onMapReady later on the main thread, so the fields set above are in
        // place when it runs.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Scans every phone row in the contacts provider and stops at the first match. A row matches
     * when its number, with spaces removed, contains onlyNumber (trimmed, spaces removed) and its
     * raw number is longer than 8 characters. For example, contact "+91 98765 43210" becomes
     * "+919876543210", which contains "9876543210". An empty onlyNumber is contained in any
     * string, so it matches the first contact with a long enough number.
     */
    @SuppressLint("Recycle")
    public final void matchContact() {
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (cur.moveToNext()) {
            String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String ph = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String contactImage = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
            Log.v("qwe", "Contact1 : " + name + ", Number " + ph + ", image_uri " + contactImage);

            String my_number = onlyNumber.trim();
            String number_test = ph;
            String setnumber = "";

            // Copy the contact's number without spaces
            for (int idx = 0; idx < number_test.length(); idx++) {
                char i = number_test.charAt(idx);
                if (i != ' ') {
                    setnumber = setnumber + number_test.charAt(idx);
                }
            }
            Log.v("uuu", setnumber);

            my_number = my_number.replaceAll(" ", "");
            // The length test counts the raw number including spaces, so "123 456 78" (10
            // characters) passes with only 8 digits.
            if (number_test.length() > 8 && setnumber.contains(my_number)) {
                // A match replaces the photo or the name only when the contact has one, otherwise
                // the earlier values stay.
                if (contactImage != null) {
                    photoView.setImageURI(Uri.parse(contactImage));
                }
                if (name != null) {
                    nameText.setText(name);
                }
                break;
            }
        }
        cur.close();


    }

    /**
     * Places a marker from the latitude and longitude strings when they are longer than 3
     * characters. For openedFrom values 10 to 13 it then adds a marker from geocoding.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        mapHelper = googleMap;


        if ((latitude != null || latitude.equals("")) && latitude.length() > 3) {

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(Double.parseDouble(latitude)
                    , Double.parseDouble(longitude)));
            markerOptions.title("User Loaction");
            mapHelper.addMarker(markerOptions);

            mapHelper.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude)
                    , Double.parseDouble(longitude)), 10));
        }

        if (NumberScreens.openedFrom == 12 || NumberScreens.openedFrom == 11 || NumberScreens.openedFrom == 13 || NumberScreens.openedFrom == 10) {

            // Geocoding is skipped when the device has no Geocoder backend.
            if (Geocoder.isPresent()) {
                try {
                    String location = locationQuery;
                    // this.location is the raw location extra, while the local variable of the
                    // same name holds locationQuery.
                    Log.v("qwe", this.location);
                    Geocoder gc = new Geocoder(this);
                    // Up to 5 addresses are requested. Only those with both coordinates are kept,
                    // and the first of them gets the marker at zoom level 10.
                    List<Address> addresses = gc.getFromLocationName(location, 5); // get the found Address Objects

                    List<LatLng> ll = new ArrayList<>(addresses.size()); // A list to save the coordinates if they are available
                    for (Address a : addresses) {
                        if (a.hasLatitude() && a.hasLongitude()) {
                            ll.add(new LatLng(a.getLatitude(), a.getLongitude()));
                        }
                    }

                    if (!ll.isEmpty()) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(ll.get(0));
                        markerOptions.title("User Loaction");
                        mapHelper.addMarker(markerOptions);

                        mapHelper.moveCamera(CameraUpdateFactory.newLatLngZoom(ll.get(0), 10));
                    }


                } catch (IOException ex) {
                    // Lookup failed; the map stays without a marker
                }
            }

        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed to Back and reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
