/*
 * Lists Indian cities' STD codes with a banner ad and a search box. onCreate opens the shared
 * DataBaseHelper before showSTDcodes queries it, builds an STDModel for each row of "stdcodes" and
 * gives the list to STDCodesAdapter. Each edit of the search text passes the lowercased text to
 * the adapter's filter. The banner is resumed, paused and destroyed along with the activity.
 */
package com.bribeno.tech.find_phone.codes;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeno.tech.find_phone.Adapter.STDCodesAdapter;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.codes.codesmodel.STDModel;
import com.bribeno.tech.find_phone.utils.DataBaseHelper;
import com.bribeno.tech.find_phone.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists Indian cities' STD codes from the local "stdcodes" table, with a banner ad and a search box
 * that filters the list: the twin of ISDCodesActivity.
 */
public class STDCodesActivity extends AppCompatActivity {
    ListView list;
    STDCodesAdapter adapter;
    EditText editsearch;

    ArrayList<STDModel> arraylist = new ArrayList<STDModel>();
    BannerManager bannerManager;

    DataBaseHelper dataBaseHelper;
    /**
     * The file name given to DataBaseHelper, which also holds the isdcodes table.
     */
    private static final String DB_NAME = "locatordatabase";

    @SuppressLint("Range")
    private void showSTDcodes() {
        // A new list each time, so calling this again does not append rows twice.
        arraylist = new ArrayList<STDModel>();
        // Relies on getInstance having opened the database first, which onCreate does before
        // calling this.
        Cursor c = DataBaseHelper.rawQuery("SELECT * FROM stdcodes");
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    // getColumnIndex gives -1 for a missing column, so the names must match the
                    // table's header line.
                    arraylist.add(new STDModel(c.getString(c.getColumnIndex("stdcode")), c.getString(c.getColumnIndex("city"))));
                } while (c.moveToNext());
            }
            // Closed once read, since the models hold copies of the strings.
            c.close();
        }
        // A new adapter over the new list, so the filter always works on the latest rows.
        adapter = new STDCodesAdapter(STDCodesActivity.this, arraylist);
        list.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std__codes);
        Utils.setTitle(this, getSupportActionBar(), "STD Code");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        bannerManager = BannerManager.getInstance(this);
        bannerManager.showBannerAd(adContainerView);

        // Must come before showSTDcodes, whose static rawQuery uses the database this opens.
        dataBaseHelper = DataBaseHelper.getInstance(this, DB_NAME);

        list = findViewById(R.id.area_list);
        showSTDcodes();

        editsearch = findViewById(R.id.area_search);
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale before filtering; the adapter does the
                // matching.
                adapter.filter(editsearch.getText().toString().toLowerCase(Locale.getDefault()));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity, as pause and resume also go through the
        // manager.
        bannerManager.onDestroyAd();
        super.onDestroy();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
