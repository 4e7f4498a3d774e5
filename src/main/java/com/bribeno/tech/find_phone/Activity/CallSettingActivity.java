/*
 * Settings screen with two switches, one for outgoing and one for incoming calls. Their states are
 * stored in the private preferences file "call_setings" under "out_call_value" and
 * "in_call_value", and both read as false until saved. Each switch's listener is built with this
 * activity, which exposes the preferences and their editor as public fields.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.NativeManager;

import com.bribeno.tech.find_phone.utils.Utils;

public class CallSettingActivity extends AppCompatActivity {
    public SwitchCompat outCallSwitch, inCallSwitch;
    public SharedPreferences preferences;
    /**
     * Created once in onCreate; changes made through it reach the preferences only when commit or
     * apply is called on it.
     */
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting2);

        Utils.setTitle(this, getSupportActionBar(), "Call Settings");

        NativeManager.getInstance(this).showNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), findViewById(R.id.ads_native));


        preferences = getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        outCallSwitch = findViewById(R.id.switchout);
        inCallSwitch = findViewById(R.id.switchincome);

        // Saved states are applied before the listeners are attached, so restoring them does not
        // fire a change callback.
        outCallSwitch.setChecked(preferences.getBoolean("out_call_value", false));
        inCallSwitch.setChecked(preferences.getBoolean("in_call_value", false));

        outCallSwitch.setOnCheckedChangeListener(new listeners.OutCallSwitchListener(this));
        inCallSwitch.setOnCheckedChangeListener(new listeners.InCallSwitchListener(this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow (android.R.id.home) is routed to Back and reported as handled;
        // other items get the default handling.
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
