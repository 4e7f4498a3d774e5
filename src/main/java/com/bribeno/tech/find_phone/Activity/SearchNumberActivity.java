/*
 * Search screen where the user picks a country and types a number. Clicks on the search card go to
 * ClickHandler with action code 1 and this activity, which exposes the picker, the input, the
 * country code and the progress dialog as public fields. Two lookup helpers read a bundled JSON
 * asset, parse it with Gson and return the first entry whose code equals a prefix of the number.
 * An IOException while reading the asset returns the default text.
 */
package com.bribeno.tech.find_phone.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.hbb20.CountryCodePicker;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;

import handlers.ClickHandler;

import com.bribeno.tech.find_phone.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.Gson;
import com.bribeno.tech.find_phone.Model.Example;
import com.bribeno.tech.find_phone.Model.Network;
import com.bribeno.tech.find_phone.Model.Pakcerrier;

import listeners.CountryChangeListener;

import com.bribeno.tech.find_phone.Model.IndiaNetwork;

public class SearchNumberActivity extends AppCompatActivity {


    public CountryCodePicker countryPicker;
    public EditText numberInput;
    public CardView searchButton;
    public String countryCode;
    public ProgressDialog progressDialog;

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);


        Utils.setTitle(this, getSupportActionBar(), "Number Location");



        BannerManager.getInstance(this).showBannerAd(findViewById(R.id.adView));


        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Searching");
        progressDialog.setMessage("Please Wait...");
        // Non-cancelable: Back and outside touches do not dismiss it, so it has to be dismissed in
        // code.
        progressDialog.setCancelable(false);

        countryPicker = findViewById(R.id.ccpPicker);
        numberInput = findViewById(R.id.number);
        searchButton = findViewById(R.id.rel_search);

        // Binds the input to the picker so the library reads the typed number together with the
        // selected country.
        countryPicker.registerCarrierNumberEditText(numberInput);

        countryPicker.setOnCountryChangeListener(new CountryChangeListener(this));

        searchButton.setOnClickListener(new ClickHandler(1, this));

    }

    /**
     * Returns "Carrier unavailable." for inputs under 3 characters and "Carrier Unknown" when
     * nothing matches; otherwise it returns the carrier of the first match in paknetwork.json. The
     * first three characters get a leading "0" before comparison, so input "3001234567" takes
     * "300" and looks for the code "0300".
     */
    public final String getCarrierName(String number) {
        if (number.length() < 3) {
            return "Carrier unavailable.";
        }
        String carrierName = "Carrier Unknown";
        String json;

        try {
            InputStream is = getAssets().open("paknetwork.json");
            // The whole asset is read with one read into a buffer sized by available(), then
            // decoded as UTF-8 for Gson.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

            Example itemdata = new Gson().fromJson(json, Example.class);
            List<Pakcerrier> networklist = itemdata.pakcerrier;
            String first3 = TextUtils.substring(number, 0, 3);

            for (int i = 0; i < networklist.size(); i++) {
                Log.v("lll", networklist.get(i).cerrierCode);
                if (networklist.get(i).cerrierCode.equals("0" + first3)) {
                    carrierName = networklist.get(i).carrier;
                    break;
                }
            }


        } catch (IOException ex) {
            ex.printStackTrace();
            return carrierName;
        }

        return carrierName;
    }

    /**
     * Starts from "Unknown+Unknown" and replaces it with "carrier+city" from the first entry in
     * indiannetworkinfo.json whose code equals the number's first four characters; "9876543210" is
     * compared as "9876". Inputs of four characters or fewer leave first4 empty, so they can only
     * match an entry with an empty code. UserDetailsActivity splits its location extra on the same
     * "+" separator.
     */
    public final String getNetworkInfo(String number) {
        String info = "Unknown+Unknown";

        String json;

        try {
            InputStream is = getAssets().open("indiannetworkinfo.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

            IndiaNetwork itemdata = new Gson().fromJson(json, IndiaNetwork.class);
            List<Network> networkinfolist = itemdata.network;
            String first4 = "";
            if (number.length() > 4) {
                first4 = TextUtils.substring(number, 0, 4);
            }

            for (int i = 0; i < networkinfolist.size(); i++) {
                Log.v("lll", networkinfolist.get(i).codeName);

                if (networkinfolist.get(i).codeName.equals(first4)) {
                    String carrierName = NumberScreens.operatorName(networkinfolist.get(i).networkName);
                    String city = NumberScreens.circleName(networkinfolist.get(i).cityName);
                    info = carrierName + "+" + city;

                    break;
                }
            }


        } catch (IOException ex) {
            ex.printStackTrace();
            return info;
        }

        return info;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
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
