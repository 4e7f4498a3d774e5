/*
 * Builds a scrolling list of banks from the app's database, all inside onCreate on the main
 * thread. It sets the title, loads an interstitial ad and shows a banner. It writes the
 * "intro_complete" flag to the "MyPref" preferences, then creates and opens the database and
 * copies every row of getAllBanks into BankModel objects. It closes the cursor and the helper,
 * then hands the list to a BankAdapter whose rows report clicks to a BankItemClickListener built
 * with this activity.
 */
package com.bribeno.tech.find_phone.bank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.ad.InterstitialManager;

import adapter.BankAdapter;
import com.bribeno.tech.find_phone.utils.Utils;
import banking.BankItemClickListener;
import database.DatabaseAdapter;
import model.BankModel;

import java.io.IOException;
import java.util.ArrayList;

public class Bank_service_activity extends AppCompatActivity {

    /**
     * Used both as the loop's lower bound and as the base column index; the four data columns are
     * read at offsets 1 to 4 from it, so changing it shifts both.
     */
    public static final int START_INDEX = 0;
    /**
     * Raw list of BankModel rows, filled once in onCreate and passed to the adapter.
     */
    public ArrayList items;
    public Cursor cursor;
    public DatabaseAdapter dbHelper;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @SuppressLint({"CommitPrefEdits", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_activity);

        Utils.setTitle(this, getSupportActionBar(), "Bank");

        InterstitialManager.getInstance(this).loadInterstitialAd();
        BannerManager.getInstance(this).showBannerAd(findViewById(R.id.adView));

        prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The stored value is read and discarded; the flag below is written on every launch, and
        // apply stores it without blocking.
        prefs.getString("intro_complete", "");
        prefsEditor = prefs.edit();
        prefsEditor.putString("intro_complete", "intro_complete");
        prefsEditor.apply();

        items = new ArrayList();
        dbHelper = new DatabaseAdapter(this);
        // A failure to create the database is fatal: the IOException is logged and rethrown as an
        // Error instead of leaving an empty list.
        try {
            dbHelper.helper.createDatabase();
        } catch (IOException ioe) {
            Log.e("error", ioe.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        // Open and query failures are only printed, so cursor can stay null and the list below
        // stays empty.
        try {
            dbHelper.open();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        try {
            cursor = dbHelper.getAllBanks();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }

        if (cursor != null && cursor.getCount() > 0) {
            int len = cursor.getCount();
            System.out.println("Length " + len);

            // Example: with 3 rows, len runs 3, 2, 1 and the cursor advances after each, so each
            // row is read exactly once.
            for (cursor.moveToFirst(); len > START_INDEX; --len) {
                ArrayList addName = items;
                // The first column must not be null
                String name = cursor.getString(START_INDEX);
                // getClass throws NullPointerException when column 0 is null; the value itself is
                // dropped because name is reassigned from column 1.
                name.getClass();
                // Columns 1 to 4 are name, number, enquiry and customer in that order; trim throws
                // on a null cell, so none of them may be null.
                name = cursor.getString(START_INDEX + 1).trim();
                String number = cursor.getString(START_INDEX + 2).trim();
                String enquiry = cursor.getString(START_INDEX + 3).trim();
                String customer = cursor.getString(START_INDEX + 4).trim();
                addName.add(new BankModel(name, number, enquiry, customer));
                cursor.moveToNext();
            }
        }
        // The rows are copied: the cursor and the database are done with.
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.helper.close();

        RecyclerView recList = findViewById(R.id.gridView);
        // The list size is fixed once built, so RecyclerView can skip re-measuring when items
        // change.
        recList.setHasFixedSize(true);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recList.setLayoutManager(llm);
        getApplicationContext();
        BankItemClickListener adapter = new BankItemClickListener(this);
        BankAdapter ca = new BankAdapter(items, adapter);
        recList.setAdapter(ca);

    }

    @Override
    public final void onStart() {
        super.onStart();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
