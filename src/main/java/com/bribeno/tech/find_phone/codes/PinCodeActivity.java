/*
 * Lists the states of India fetched from a web API and opens the district list for a tapped state.
 * onCreate wraps the shared list in a StatePinAdapter and routes item clicks through
 * ItemClickDispatcher to openDistricts. It starts the StateData task only when MyApp reports a
 * connection. StateData shows a progress dialog and parses the "data" array of the states response
 * into rows on a worker thread. On the main thread it then appends them to the list and refreshes
 * the adapter, or toasts when nothing arrived. openDistricts passes the tapped state's slug and
 * name on to DistrictActivity through nextActivity on the InterstitialManager.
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
import com.bribeno.tech.find_phone.codes.adapter.StatePinAdapter;
import com.bribeno.tech.find_phone.codes.codesmodel.JSONParser;
import com.bribeno.tech.find_phone.codes.codesmodel.MyDataModel;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinCodeActivity extends AppCompatActivity {
    ListView listView;
    /**
     * This is created at declaration so the adapter can wrap it in onCreate. The background task's
     * onPostExecute appends to this same list, so notifyDataSetChanged is enough to show the new
     * rows.
     */
    public ArrayList<MyDataModel> list = new ArrayList<>();
    public StatePinAdapter adapter;

    public static void openDistricts(PinCodeActivity pinCodeActivity, InterstitialManager interstitialManager, AdapterView<?> adapterView, View view, int i, long j) {
        pinCodeActivity.startDistricts(interstitialManager, adapterView, view, i, j);
    }

    /**
     * Position i indexes the same list the adapter shows, so the slug and name belong to the
     * tapped row.
     */
    private void startDistricts(InterstitialManager it, AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this, DistrictActivity.class);
        String slug = list.get(i).getSlug();
        String name = list.get(i).getName();
        Bundle extras1 = new Bundle();
        extras1.putString("key", slug);
        extras1.putString("name", name);
        // The slug goes under "key" and the display name under "name", the extras DistrictActivity
        // reads. Because the name includes the short name, that screen's title reads like "Kerala
        // (KL)".
        intent.putExtras(extras1);
        it.nextActivity(this, intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        Utils.setTitle(this, getSupportActionBar(), "India States");
        final InterstitialManager it = InterstitialManager.getInstance(this);
        // Loaded here so an ad request is in progress before a state can be tapped.
        it.loadInterstitialAd();
        adapter = new StatePinAdapter(this, list);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // This screen passes 1 to ItemClickDispatcher, where DistrictActivity passes 0 and
        // PlaceActivity passes 2.
        listView.setOnItemClickListener(new ItemClickDispatcher(this, it, 1));
        if (MyApp.isConnected(this)) {
            // Without a connection no task runs, so the list stays empty and only the toast is
            // shown.
            new StateData().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class StateData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        /** The rows read on the worker thread; onPostExecute hands them to the list. */
        ArrayList<MyDataModel> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(PinCodeActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting State Details");
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The path is fixed, because this screen is the root of the state, district and place
            // chain.
            JSONObject json = JSONParser.getDataFromWeb("states-india?data=1");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        JSONArray array = json.getJSONArray("data");
                        int len = array.length();
                        if (len > 0) {
                            for (int i = 0; i < len; i++) {
                                MyDataModel model = new MyDataModel();
                                JSONObject place = array.getJSONObject(i);
                                // The shown name joins the full name and its short form, so
                                // "Kerala" with short_name "KL" becomes "Kerala (KL)"; the short
                                // form is also stored on its own.
                                String name = place.getString("name") + " (" + place.getString("short_name") + ")";
                                String short_name = place.getString("short_name");
                                // This slug becomes the "key" extra and so the request path in
                                // DistrictActivity.
                                String slug = place.getString("slug");
                                model.setName(name);
                                model.setShort_name(short_name);
                                model.setSlug(slug);
                                rows.add(model);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or wrong type stops the loop at that element; states parsed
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
            // The append happens on the main thread, so the adapter's list is never changed from
            // the worker.
            list.addAll(rows);
            if (list.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                // Shown for a failed request, a null or empty response, or an empty data array
                // alike, since each of these leaves the list empty.
                Toast.makeText(PinCodeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow behaves like the system back button; returning true marks the item
            // handled.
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
