/*
 * Shows five speech rate choices, from the vslow to the vfast strings, as a single-column list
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

public class ChangeSpeechRateActivity extends AppCompatActivity {

    public RecyclerView rateRecyclerView;
    public ProgressBar progressBar;

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_speech_rate);

        ActionBar supportActionBar = getSupportActionBar();
        // A TextView replaces the default title so it can use the gotham_medium font at 16sp in
        // black.
        TextView view = new TextView(this);
        view.setIncludeFontPadding(false);
        view.setSingleLine(true);
        view.setText("Change Speech Rate");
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
        rateRecyclerView = findViewById(R.id.recyclerRateView);
        // The order added here is the row order, slowest first, with normal in the middle.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(R.string.vslow));
        arrayList.add(getResources().getString(R.string.slow));
        arrayList.add(getResources().getString(R.string.normal));
        arrayList.add(getResources().getString(R.string.fast));
        arrayList.add(getResources().getString(R.string.vfast));
        SpeechOptionAdapter adapter = new SpeechOptionAdapter(this, arrayList);
        // One column makes the grid a plain vertical list.
        rateRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // 4 is View.INVISIBLE: the bar is hidden but keeps its space in the layout.
        progressBar.setVisibility(4);
        rateRecyclerView.setHasFixedSize(true);
        rateRecyclerView.setAdapter(adapter);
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
