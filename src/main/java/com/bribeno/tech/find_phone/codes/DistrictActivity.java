/*
 * Lists the districts of one Indian state, fetched from a web API, and opens the place list for a
 * tapped district. onCreate reads the state's slug and name from the launching Intent's extras and
 * puts an empty list behind a DistrictPinAdapter. It starts the DistrictData task only when MyApp
 * reports a connection. The task shows a progress dialog and parses the state's JSON into its own
 * rows on a worker thread, then on the main thread appends them to the shared list and refreshes
 * the adapter. A tapped row goes through ItemClickDispatcher to openPlace, which passes that
 * district's slug and name on to PlaceActivity.
 */
package com.bribeno.tech.find_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.codes.adapter.DistrictPinAdapter;
import com.bribeno.tech.find_phone.codes.codesmodel.DistrictDataModel;
import com.bribeno.tech.find_phone.codes.codesmodel.JSONParser;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictActivity extends AppCompatActivity {
    ListView listView;
    public String state_slug;
    public String state_name;
    /**
     * Shared with the adapter made in onCreate; rows are only added in onPostExecute, so position
     * i in startPlace is the row the user tapped.
     */
    public ArrayList<DistrictDataModel> list;
    public DistrictPinAdapter adapter;
    /**
     * Bundle.getInt returns 0 when the "id" extra is absent.
     */
    int id;

    public static void openPlace(DistrictActivity districtActivity, InterstitialManager interstitialManager, AdapterView<?> adapterView, View view, int i, long j) {
        districtActivity.startPlace(interstitialManager, adapterView, view, i, j);
    }

    /**
     * The district's slug and name go under "key" and "name", the same extras PlaceActivity reads
     * in its onCreate.
     */
    private void startPlace(InterstitialManager it, AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this, PlaceActivity.class);
        String slug = list.get(i).getSlug();
        String name = list.get(i).getName();
        Bundle extras1 = new Bundle();
        extras1.putString("key", slug);
        extras1.putString("name", name);
        intent.putExtras(extras1);
        it.nextActivity(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        // getExtras returns null for an Intent with no extras, so this screen must be started with
        // a bundle holding "key" and "name".
        Bundle extra = getIntent().getExtras();
        id = extra.getInt("id");
        state_slug = extra.getString("key");
        state_name = extra.getString("name");
        Utils.setTitle(this, getSupportActionBar(), state_name);
        final InterstitialManager it = InterstitialManager.getInstance(this);
        it.loadInterstitialAd();
        list = new ArrayList<>();
        adapter = new DistrictPinAdapter(this, list);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, it, 0));
        if (MyApp.isConnected(this)) {
            // Without a connection no task runs, so the list stays empty and only the toast is
            // shown.
            new DistrictData().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class DistrictData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        /** The rows read on the worker thread; onPostExecute hands them to the list. */
        ArrayList<DistrictDataModel> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(DistrictActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting District Details");
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The request path is the state slug with "?data=1" appended, so a slug "kerala" gives
            // "kerala?data=1"; a null result skips parsing and leaves rows empty.
            JSONObject json = JSONParser.getDataFromWeb(state_slug + "?data=1");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        JSONArray array = json.getJSONArray("data");
                        JSONObject json_state = json.getJSONObject("state");
                        // This local shadows the state_slug field, so district slugs are built
                        // from the response's "state" object rather than the slug this screen
                        // received.
                        String state_slug = json_state.getString("slug");
                        int len = array.length();
                        if (len > 0) {
                            for (int i = 0; i < len; i++) {
                                JSONObject json_place = array.getJSONObject(i);
                                String district_name = json_place.getString("districtname");

                                DistrictDataModel model = new DistrictDataModel();
                                model.setName(district_name);
                                // Each slug is the state slug, a slash and the district name, such
                                // as "kerala/Idukki"; PlaceActivity later uses it as its request
                                // path.
                                model.setSlug(state_slug + "/" + district_name);
                                rows.add(model);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or wrong type stops the loop at that element; rows added
                    // before it are kept and still shown.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            // Runs on the main thread, so the adapter's list changes only here. The toast covers
            // both a failed fetch and an empty data array, since either leaves the list empty.
            list.addAll(rows);
            if (list.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(DistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
