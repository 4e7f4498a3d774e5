/*
 * Shows a menu screen of three cards and opens a code-lookup screen for the one tapped: STD codes,
 * ISD codes or pin codes. onCreate starts loading an interstitial ad through the shared
 * InterstitialManager and gives each card a ClickDispatcher built from this activity, the manager
 * and a distinct number. The static open methods forward to private start methods. Each start
 * method builds an Intent for its target activity and hands it to the manager's nextActivity
 * rather than starting it directly. The Up arrow is routed to the back dispatcher.
 */
package com.bribeno.tech.find_phone.codes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

public class CodesActivity extends AppCompatActivity {
    CardView rel_isd;
    CardView rel_std;
    CardView rel_pin;

    /**
     * These static helpers forward to the private start methods, so the ClickDispatcher listeners
     * below reach them through an explicit activity reference.
     */
    public static void openStdCodes(CodesActivity codesActivity, InterstitialManager interstitialManager, View view) {
        codesActivity.startStdCodes(interstitialManager, view);
    }

    public static void openPinCodes(CodesActivity codesActivity, InterstitialManager interstitialManager, View view) {
        codesActivity.startPinCodes(interstitialManager, view);
    }

    public static void openIsdCodes(CodesActivity codesActivity, InterstitialManager interstitialManager, View view) {
        codesActivity.startIsdCodes(interstitialManager, view);
    }

    /**
     * The three start methods differ only in the activity class the Intent targets; the manager
     * receives both this activity and the prepared Intent and carries out the navigation.
     */
    private void startStdCodes(InterstitialManager it, View v) {
        Intent intent = new Intent(this, STDCodesActivity.class);
        it.nextActivity(this, intent);
    }

    private void startIsdCodes(InterstitialManager it, View v) {
        Intent intent = new Intent(this, ISDCodesActivity.class);
        it.nextActivity(this, intent);
    }

    private void startPinCodes(InterstitialManager it, View v) {
        Intent intent = new Intent(this, PinCodeActivity.class);
        it.nextActivity(this, intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes);
        Utils.setTitle(this, getSupportActionBar(), "Codes");
        // The ad request is made before any listener is attached, so a load is already under way
        // by the time the first card can be tapped.
        final InterstitialManager it = InterstitialManager.getInstance(this);
        it.loadInterstitialAd();
        // The cards can only be found after setContentView has inflated the layout; earlier,
        // findViewById would return null and the setOnClickListener calls would fail.
        rel_std = findViewById(R.id.rel_std);
        rel_isd = findViewById(R.id.rel_isd);
        rel_pin = findViewById(R.id.rel_pin);
        rel_std.setOnClickListener(new ClickDispatcher(this, it, 0));
        rel_isd.setOnClickListener(new ClickDispatcher(this, it, 1));
        rel_pin.setOnClickListener(new ClickDispatcher(this, it, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up arrow behaves like the system back button, and returning true marks the item
            // as handled; every other item falls through to the superclass.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
