/*
 * Lists a district's post offices from a paged web API, loading one more page each time the user
 * scrolls to the end. onCreate reads the district slug and name, puts an empty list behind a
 * PlacePinAdapter and attaches a scroll listener. When the last row is visible, no load is running
 * and completedPosts is still "no", the listener calls ajaxCall, which starts a PlaceData task for
 * page totalCount. The task parses that page's offices, marks the last page and advances
 * totalCount, then appends the rows and clears loadingMore on the main thread. A tapped office
 * goes through ItemClickDispatcher to openPostOffices, which opens PostOfficeActivity.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.codes.adapter.PlacePinAdapter;
import com.bribeno.tech.find_phone.codes.codesmodel.JSONParser;
import com.bribeno.tech.find_phone.codes.codesmodel.PlaceDataModel;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceActivity extends AppCompatActivity {
    ListView listView;
    public String dist_slug;
    public String dist_name;
    /**
     * Holds "no" while more pages may follow and becomes "yes" once a response reports its current
     * page equal to its last page; after that the scroll listener requests nothing more.
     */
    public String completedPosts = "no";
    /**
     * When non-empty it is sent as the "s" query parameter with every page request.
     */
    public String startWith = "";
    /**
     * The page number the next request asks for; it starts at 1 and rises by one after each page
     * that parses.
     */
    public int totalCount = 1;
    public ArrayList<PlaceDataModel> list;
    public PlacePinAdapter adapter;
    /**
     * True from the moment a page is queued until its onPostExecute runs, so reaching the list end
     * repeatedly starts only one request at a time.
     */
    boolean loadingMore = false;

    public static void openPostOffices(PlaceActivity placeActivity, InterstitialManager interstitialManager, AdapterView<?> adapterView, View view, int i, long j) {
        placeActivity.startPostOffices(interstitialManager, adapterView, view, i, j);
    }

    private void startPostOffices(InterstitialManager it, AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this, PostOfficeActivity.class);
        String slug = list.get(i).getSlug();
        String name = list.get(i).getName();
        Bundle extras1 = new Bundle();
        extras1.putString("key", slug);
        extras1.putString("name", name);
        // Besides the office's slug and name, the "type" extra is set to "post".
        extras1.putString("type", "post");
        intent.putExtras(extras1);
        it.nextActivity(this, intent);
    }

    public void ajaxCall() {
        if (MyApp.isConnected(this)) {
            // Set before the task is queued, so scrolling on meanwhile queues no second page.
            loadingMore = true;
            new PlaceData().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        Bundle extra = getIntent().getExtras();
        dist_slug = extra.getString("key");
        dist_name = extra.getString("name");
        Utils.setTitle(this, getSupportActionBar(), dist_name);
        final InterstitialManager it = InterstitialManager.getInstance(this);
        it.loadInterstitialAd();
        list = new ArrayList<>();
        adapter = new PlacePinAdapter(this, list);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, it, 2));


        // Loads the next page once the end of the list is reached
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With the list empty this is 0 + 0 == 0, so the first page is requested as soon
                // as the list reports a scroll position; later it fires when the last row comes
                // into view.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (!loadingMore && completedPosts.equals("no")) {
                        ajaxCall();
                    }

                }

            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    public class PlaceData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        /** The rows of this page, read on the worker thread; onPostExecute adds them to the list. */
        ArrayList<PlaceDataModel> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(PlaceActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting Post Offices");
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // ajaxCall has set the flag already; onPostExecute clears it whatever the page gave.
            loadingMore = true;
            JSONObject json = null;
            String api_string;
            Log.v("test", startWith);

            if (!startWith.equals("")) {
                // With dist_slug "kerala/Idukki" and totalCount 3, this gives
                // "kerala/Idukki?data=1&page=3&s=" plus the filter; the branch below omits "&s="
                // when startWith is empty.
                api_string = dist_slug + "?data=1&page=" + totalCount + "&s=" + startWith;
            } else {
                api_string = dist_slug + "?data=1&page=" + totalCount;
            }

            json = JSONParser.getDataFromWeb(api_string);

            if (json != null) {
                try {
                    if (json.length() > 0) {
                        JSONObject dataobject = json.getJSONObject("data");
                        // Paged responses nest the rows one level deeper than the state and
                        // district responses: "data" holds an object whose own "data" is the
                        // array.
                        JSONArray array = dataobject.getJSONArray("data");
                        Log.v("test",dataobject.getString("current_page"));
                        Log.v("test",dataobject.getString("last_page"));
                        Log.v("test",completedPosts);
                        // The page numbers are compared as strings; once they match,
                        // completedPosts turns "yes" and no further page is requested.
                        if(dataobject.getString("current_page").equals(dataobject.getString("last_page"))){
                            completedPosts = "yes";
                        }

                        int len = array.length();
                        if (len > 0) {
                            for (int i = 0; i < len; i++) {
                                JSONObject post_office = array.getJSONObject(i);
                                String office_name = post_office.getString("officename");
                                String pincode = post_office.getString("pincode");
                                PlaceDataModel obj = new PlaceDataModel();
                                obj.setName(office_name + " - " + pincode);
                                // The slug passed to PostOfficeActivity is the district slug, a
                                // slash and the office name.
                                obj.setSlug(dist_slug + "/" + office_name);
                                rows.add(obj);
                                loadingMore = false;
                            }
                        }

                        // Reached only when the response parsed up to here; a JSONException
                        // earlier leaves totalCount unchanged, so the next scroll to the end asks
                        // for the same page again.
                        totalCount += 1;
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            // Clearing the flag here, on the main thread, lets the next scroll to the end load
            // another page even when this one failed or was empty.
            loadingMore = false;
            // Pages accumulate in one list, so position i in startPostOffices still matches the
            // tapped row across pages.
            list.addAll(rows);
            if (list.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                // Only shown while nothing has loaded at all; a later page that brings no rows
                // adds nothing and shows no toast.
                Toast.makeText(PlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            // The Up arrow behaves like the system back button; returning true marks the item
            // handled.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
