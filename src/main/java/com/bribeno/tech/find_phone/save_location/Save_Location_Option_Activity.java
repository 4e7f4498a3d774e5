/*
 * Shows a menu screen whose two cards start AddParkingMap or SavedLocation. onCreate attaches a
 * SaveLocationOptionClickListener with code 0 or 1 to each card. On a click, the listener calls a
 * public static opener, which calls the private launcher on that activity instance. Each launcher
 * starts its screen with an explicit Intent that carries no extras, so the target screen gets no
 * data from here.
 */
package com.bribeno.tech.find_phone.save_location;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

public class Save_Location_Option_Activity extends AppCompatActivity {
    CardView parkingBtn,savedParkingBtn;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location_option);
        Utils.setTitle(Save_Location_Option_Activity.this,getSupportActionBar(),"Save Phone Location");
        parkingBtn = findViewById(R.id.parkingBtn);
        savedParkingBtn = findViewById(R.id.savedParkingBtn);
        // The codes must match the listener's switch: 0 opens AddParkingMap, and any other code
        // opens SavedLocation.
        parkingBtn.setOnClickListener(new SaveLocationOptionClickListener(this, 0));
        savedParkingBtn.setOnClickListener(new SaveLocationOptionClickListener(this, 1));
    }

    public static void openSavedLocation(Save_Location_Option_Activity activity, View view) {
        activity.launchSavedLocation(view);
    }

    public static void openAddParkingMap(Save_Location_Option_Activity activity, View view) {
        activity.launchAddParkingMap(view);
    }

    private void launchAddParkingMap(View view) {
        Intent intent = new Intent(this, AddParkingMap.class);
        startActivity(intent);
    }
    private void launchSavedLocation(View view) {
        Intent intent = new Intent(this, SavedLocation.class);
        startActivity(intent);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hands the action bar's up arrow to the back-press dispatcher, so it takes the
                // same path as the system back key instead of starting a new activity.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
