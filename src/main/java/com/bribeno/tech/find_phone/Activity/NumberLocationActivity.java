/*
 * Menu screen of the number-location feature with three cards for number search, phone contacts
 * and call settings. Each card gets a click listener built with this activity. Creating the screen
 * also starts loading an interstitial ad and fills the native ad slot, and the toolbar Up arrow
 * acts as Back.
 */
package com.bribeno.tech.find_phone.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.ad.NativeManager;

import listeners.CallSettingCardListener;
import listeners.PhoneContactCardListener;
import listeners.SearchNumberCardListener;

public class NumberLocationActivity extends AppCompatActivity {
    public CardView searchCard,contactCard,callSettingCard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);

        // The interstitial is requested as soon as the screen is created.
        InterstitialManager.getInstance(this).loadInterstitialAd();

        Utils.setTitle(this, getSupportActionBar(), "Number Location");

        NativeManager.getInstance(this).showNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), findViewById(R.id.ads_native));

        searchCard = findViewById(R.id.card_search_number);
        contactCard = findViewById(R.id.card_phn_contact);
        callSettingCard = findViewById(R.id.card_call_setting);

        // The listeners only receive this activity; what each card opens is decided inside those
        // listener classes.
        searchCard.setOnClickListener(new SearchNumberCardListener(this));
        contactCard.setOnClickListener(new PhoneContactCardListener(this));
        callSettingCard.setOnClickListener(new CallSettingCardListener(this));


    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up (android.R.id.home) is turned into Back and reported as handled.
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
