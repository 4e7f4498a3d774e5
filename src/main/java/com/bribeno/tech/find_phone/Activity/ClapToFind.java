/*
 * Settings screen for clap detection that shows a native ad and restores the clap, smart mode,
 * flash and frequency controls from shared preferences. Each change is written straight back.
 * Switch and slider listeners are attached only after the saved values are applied, so restoring
 * state neither re-saves it nor starts the service. The static handlers take the activity as a
 * parameter and write through its shared editor, and onClapToggled also starts or stops
 * ClapService. The frequency slider holds a step from 1 to 5 that maps to 2200..2600 Hz in 100 Hz
 * steps.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.slider.Slider;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.NativeManager;
import com.bribeno.tech.find_phone.utils.ClapService;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

public class ClapToFind extends AppCompatActivity {

    CardView cardClapToFind;
    SwitchCompat switchClapToFind, switchSmartMode, switchEnableFlash;
    TextView txtFrequency;
    Slider sliderSetFrequency;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Slider step 1..5, derived in onCreate from the saved frequency.
     */
    int sliderValue = 1;
    /**
     * Kept as a float, so the label reads for example "2200.0 Hz" rather than "2200 Hz".
     */
    float currentFrequency;
    NativeManager nativeManager;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clap_to_find);

        Utils.setTitle(this, getSupportActionBar(), "Clap to find phone");

        RelativeLayout adsNativeLayout = findViewById(R.id.ads_native);
        FrameLayout googleNativeLayout = findViewById(R.id.google_native_lay);
        ShimmerFrameLayout container = findViewById(R.id.shimmer);

        nativeManager = NativeManager.getInstance(this);
        nativeManager.showNativeAd(googleNativeLayout, container, adsNativeLayout);

        cardClapToFind = findViewById(R.id.card_clap_to_find);
        switchClapToFind = findViewById(R.id.switch_clap_to_find);
        switchSmartMode = findViewById(R.id.switch_smart_mode);
        switchEnableFlash = findViewById(R.id.switch_enable_flash);
        txtFrequency = findViewById(R.id.txt_frequency);
        sliderSetFrequency = findViewById(R.id.slider_set_frequency);

        sharedPreferences = getSharedPreferences(Utils.MY_PREF, MODE_PRIVATE);
        editor = sharedPreferences.edit();


        // Tapping anywhere on the card flips the switch, which then runs its change listener
        // exactly like a direct toggle.
        cardClapToFind.setOnClickListener(view -> switchClapToFind.setChecked(!switchClapToFind.isChecked()));

        switchClapToFind.setChecked(sharedPreferences.getBoolean(Utils.ENABLE_CLAP, false));
        // Enabling saves the flag and starts ClapService only if it is not already running.
        // Disabling clears the flag and stops it only if it is running.
        switchClapToFind.setOnCheckedChangeListener(new ClapCheckListener(this, 0));

        switchSmartMode.setChecked(sharedPreferences.getBoolean(Utils.SMART_MODE, false));


        switchEnableFlash.setChecked(sharedPreferences.getBoolean(Utils.ENABLE_FLASH, true));


        currentFrequency = sharedPreferences.getInt(Utils.CLAP_FREQUENCY, 2200);
        txtFrequency.setText(currentFrequency + " Hz");

        // Reverse of onFrequencyChanged: for example, 2300 gives step 2. Any value not listed,
        // 2600 included, falls to step 5.
        switch ((int) currentFrequency) {
            case 2200:
                sliderValue = 1;
                break;
            case 2300:
                sliderValue = 2;
                break;
            case 2400:
                sliderValue = 3;
                break;
            case 2500:
                sliderValue = 4;
                break;
            default:
                sliderValue = 5;
        }


        sliderSetFrequency.setValue(sliderValue);
        sliderSetFrequency.addOnChangeListener(new ClapToFindRef(this));

        switchEnableFlash.setOnCheckedChangeListener(new ClapCheckListener(this, 1));

        switchSmartMode.setOnCheckedChangeListener(new ClapCheckListener(this, 2));
    }

    static void onClapToggled(ClapToFind activity, CompoundButton compoundButton, boolean isChecked) {
        Intent intent = new Intent(activity, ClapService.class);
        activity.editor.putBoolean(Utils.ENABLE_CLAP, isChecked);
        // commit writes synchronously, so the flag is stored before the service is started or
        // stopped.
        activity.editor.commit();
        if (isChecked) {
            if (!Utils.clapForegroundServiceIsRunning(activity)) ContextCompat.startForegroundService(activity, intent);
        } else {
            if (Utils.clapForegroundServiceIsRunning(activity)) activity.stopService(intent);
        }
    }

    static void onFlashToggled(ClapToFind activity, CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean(Utils.ENABLE_FLASH, isChecked);
        activity.editor.commit();
    }

    static void onSmartModeToggled(ClapToFind activity, CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean(Utils.SMART_MODE, isChecked);
        activity.editor.commit();
    }

    /**
     * Converts a slider step to Hz; for example, step 3 gives 2400, and anything outside 1..4
     * gives 2600.
     */
    @SuppressLint("SetTextI18n")
    static void onFrequencyChanged(ClapToFind activity, float value) {
        int frequency;
        int index = (int) value;
        switch (index) {
            case 1:
                frequency = 2200;
                break;
            case 2:
                frequency = 2300;
                break;
            case 3:
                frequency = 2400;
                break;
            case 4:
                frequency = 2500;
                break;
            default:
                frequency = 2600;
        }

        activity.editor.putInt(Utils.CLAP_FREQUENCY, frequency);
        activity.editor.commit();
        // Read back after the synchronous commit, so the label shows the value actually stored.
        activity.currentFrequency = activity.sharedPreferences.getInt(Utils.CLAP_FREQUENCY, 2200);

        activity.txtFrequency.setText(activity.currentFrequency + " Hz");
    }

    @Override
    public void onDestroy() {
        nativeManager.onDestroyAd();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
