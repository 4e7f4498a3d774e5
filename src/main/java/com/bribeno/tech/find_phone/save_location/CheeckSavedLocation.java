/*
 * Shows one saved location row, chosen by the "id" intent extra, and offers to delete it or open
 * directions to it. onCreate reads the row once through DataBaseHandler into the string fields.
 * The delete handler then works from id_str, and the route handler from the stored latitude and
 * longitude strings. The database helper is closed in onDestroy.
 */
package com.bribeno.tech.find_phone.save_location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.NativeManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class CheeckSavedLocation extends AppCompatActivity {
    TextView locationName_edt, latitude_txt, longitude_txt, addNote_edt;
    String id_str, catch_name_str, latitude_str, longitude_str, notestr;
    DataBaseHandler mydb;
    Button delete_btn, route_btn;
    NativeManager nativeManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheeck_saved_location);
        Utils.setTitle(this, getSupportActionBar(), "Location Details");
        RelativeLayout adsLayout = findViewById(R.id.ads_native);
        FrameLayout googleNativeAdLayout = findViewById(R.id.google_native_lay);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer);

        nativeManager = NativeManager.getInstance(this);
        nativeManager.showNativeAd(googleNativeAdLayout, shimmerLayout, adsLayout);

        locationName_edt = (TextView) findViewById(R.id.locationName_edt);
        latitude_txt = (TextView) findViewById(R.id.latitude_txt);
        longitude_txt = (TextView) findViewById(R.id.longitude_txt);
        addNote_edt = (TextView) findViewById(R.id.addNote_edt);
        delete_btn = (Button) findViewById(R.id.delete_btn);
        route_btn = (Button) findViewById(R.id.route_btn);

        mydb = new DataBaseHandler(this);

        id_str = getIntent().getStringExtra("id");
        // Columns are read by position in the SaveLocation table's order. Column 1 is the name
        // (the saved address), 2 is latitude, 3 is longitude and 4 is the note (the saved date
        // label); column 0 is the Id.
        Cursor c_view = mydb.getSingleSaveLocation(id_str);

        c_view.getCount();
        // Id is the primary key, so at most one row matches. If none matches, the fields stay null
        // and the views show empty text.
        while (c_view.moveToNext()) {
            catch_name_str = c_view.getString(1);
            latitude_str = c_view.getString(2);
            longitude_str = c_view.getString(3);
            notestr = c_view.getString(4);
        }
        locationName_edt.setText(catch_name_str);
        latitude_txt.setText(latitude_str);
        longitude_txt.setText(longitude_str);
        addNote_edt.setText(notestr);
        c_view.close();

        delete_btn.setOnClickListener(new CheeckSavedLocationClickListener(this, 0));
        route_btn.setOnClickListener(new CheeckSavedLocationClickListener(this, 1));

    }

    /**
     * Static entry points let CheeckSavedLocationClickListener reach the private handlers.
     */
    public static void onDeleteClick(CheeckSavedLocation activity, View view) {
        activity.onDeleteClick(view);
    }

    public static void onRouteClick(CheeckSavedLocation activity, View view) {
        activity.onRouteClick(view);
    }

    private void onDeleteClick(View view) {
        // Deletes the row (the helper shows its own toast), then returns to the list screen.
        mydb.deleteSingleSaveLocation(id_str, this);
        Intent i = new Intent(this, SavedLocation.class);
        // If SavedLocation is already on the back stack, this screen and anything above it are
        // closed rather than stacking a second list.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onRouteClick(View view) {
        // Locale.ENGLISH keeps a dot as the decimal mark, which the URL needs. %f prints six
        // decimals, so a stored "12.5" becomes 12.500000. The text in parentheses is a fixed label
        // for the destination.
        String startingpoint = String.format(Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%f,%f (%s)", Double.valueOf(latitude_str), Double.valueOf(longitude_str),
                "Where the party is at");

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(startingpoint));
        intent.setPackage("com.google.android.apps.maps");
        // Prefer the Google Maps app, fall back to any app that can open the link
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(startingpoint)));
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onDestroy() {
        nativeManager.onDestroyAd();
        // Closes the database connection that the helper opened in onCreate through
        // getSingleSaveLocation.
        mydb.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
