/*
 * Lists each saved location from DataBaseHandler and opens CheeckSavedLocation for the tapped row.
 * onCreate reads the cursor once and copies columns 0 to 3 of every row into a map keyed "id",
 * "Name", "latitude" and "longitude". The same list backs Show_save_location_adapter, so a
 * position reported by the touch listener indexes both the list and the visible row. An
 * interstitial ad is loaded first, and the tap goes through InterstitialManager.nextActivity with
 * the row's id as the "id" extra.
 */
package com.bribeno.tech.find_phone.save_location;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SavedLocation extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView iv_noData;
    DataBaseHandler mydb;

    public ArrayList<HashMap<String, String>> Data;
    String idstr, nametxt, latitudetxt, longitudetxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_location);
        Utils.setTitle(SavedLocation.this, getSupportActionBar(), "Saved Phone Location");
        // Held in a local variable because the click callback below captures it for navigation.
        InterstitialManager manager= InterstitialManager.getInstance(SavedLocation.this);
        manager.loadInterstitialAd();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iv_noData = findViewById(R.id.iv_noData);
        // Made visible by default and hidden on the first row read, so it stays shown only when
        // the cursor returns no rows.
        iv_noData.setVisibility(View.VISIBLE);
        mydb = new DataBaseHandler(this);
        Data = new ArrayList<>();
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recentLayoutManager);

        Cursor res = mydb.getAllSaveLocation();
        res.getCount();
        // Columns are read by position, not by name, and every value is kept as a string, latitude
        // and longitude included.
        while (res.moveToNext()) {
            idstr = res.getString(0);
            nametxt = res.getString(1);
            latitudetxt = res.getString(2);
            longitudetxt = res.getString(3);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", idstr);
            hashMap.put("Name", nametxt);
            hashMap.put("latitude", latitudetxt);
            hashMap.put("longitude", longitudetxt);
            Data.add(hashMap);
            iv_noData.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new Show_save_location_adapter(getApplicationContext(), Data));
        // Closing after the copy is safe for the list, because the adapter reads only the maps in
        // Data and never the cursor.
        res.close();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(SavedLocation.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int i) {
                Intent intent = new Intent(SavedLocation.this, CheeckSavedLocation.class);
                // The position i indexes Data directly. This holds because the adapter shows Data
                // in list order with no filtering, so row i is map i.
                intent.putExtra("id", Data.get(i).get("id"));
                manager.nextActivity(SavedLocation.this,intent);
            }

            @Override
            public void onLongClick(View view, int i) {
            }
        }));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
