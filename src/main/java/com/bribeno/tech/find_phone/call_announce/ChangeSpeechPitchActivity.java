/*
 * Shows seven speech pitch choices, from the vlow to the vhigh strings, as a single-column list
 * built by SpeechOptionAdapter, under an action bar with a custom title and an up arrow. The
 * activity only builds the list and handles going back; what happens when a row is chosen is left
 * to the adapter.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import common.SpeechOptionAdapter;
import androidx.appcompat.app.ActionBar;

public class ChangeSpeechPitchActivity extends AppCompatActivity {

    public RecyclerView pitchRecyclerView;
    public ProgressBar progressBar;

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_speech_pitch);

        ActionBar supportActionBar = getSupportActionBar();
        // A TextView replaces the default title so it can use the gotham_medium font at 16sp in
        // black (-16777216 is opaque black as an ARGB int).
        TextView view = new TextView(this);
        view.setIncludeFontPadding(false);
        view.setSingleLine(true);
        view.setText("Announcement Setting");
        view.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        view.setTextSize(16.0f);
        view.setTextColor(-16777216);
        // setDisplayOptions replaces every flag with DISPLAY_SHOW_CUSTOM, hiding the standard
        // title; the up arrow is switched back on two lines below.
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setCustomView(view);
        progressBar = findViewById(R.id.progressBar);
        getSharedPreferences("SpeakCallerName", 0);
        pitchRecyclerView = findViewById(R.id.recyclerpitchview);
        // The order added here is the row order, lowest pitch first; the adapter receives only
        // these labels.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(R.string.vlow));
        arrayList.add(getResources().getString(R.string.lower));
        arrayList.add(getResources().getString(R.string.low));
        arrayList.add(getResources().getString(R.string.normal));
        arrayList.add(getResources().getString(R.string.high));
        arrayList.add(getResources().getString(R.string.higher));
        arrayList.add(getResources().getString(R.string.vhigh));
        SpeechOptionAdapter adapter = new SpeechOptionAdapter(this, arrayList);
        // One column makes the grid a plain vertical list.
        pitchRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // 4 is View.INVISIBLE: the bar is hidden but keeps its space in the layout.
        progressBar.setVisibility(4);
        pitchRecyclerView.setHasFixedSize(true);
        pitchRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here and acts like the back button; any other item goes to
        // the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
