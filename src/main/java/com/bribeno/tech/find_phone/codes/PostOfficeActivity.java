/*
 * Shows the details of one post office or PIN code fetched from the web. onCreate reads the slug,
 * title and type from the launching intent and starts the native ad. When a connection is
 * available, it also runs the PostData task. That task's background step fetches JSON and parses
 * it into the activity's string fields and slug model, and its main-thread step copies those
 * fields into the text views. The fields are the only link between the two steps, so the views
 * show whatever the parse left in them.
 */
package com.bribeno.tech.find_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.NativeManager;
import com.bribeno.tech.find_phone.codes.codesmodel.JSONParser;
import com.bribeno.tech.find_phone.codes.codesmodel.PostDataModel;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostOfficeActivity extends AppCompatActivity {

    /**
     * Receives slugs built from the parsed state, district and office name; each parsed entry
     * overwrites the previous one's.
     */
    PostDataModel postDataModel  = new PostDataModel();
    NativeManager nativeManager;

    public TextView textViewName, textViewPincode, textViewDistrict, textViewState, postOfficeType, deliveryType, division, region, circle, taluk, telephone, head_office, sub_office;

    /**
     * Written by PostData on the background thread and read by onPostExecute; any the parse never
     * reaches stay null.
     */
    String s_ofcName, s_pincode, s_district, s_state, s_ofcType, s_delivery, s_division, s_region, s_circle, s_taluka,  s_telephone, s_headofc,s_subofc;
    String office_slug;
    /**
     * type is expected to be "post" or "pin". Any other value takes the PIN-code URL and a blank
     * state but skips the nested state read.
     */
    String office_name, type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_details);



        // getExtras is dereferenced directly, so the launching intent must carry the "key", "name"
        // and "type" extras.
        Bundle bundle = getIntent().getExtras();
        office_slug = bundle.getString("key");
        office_name = bundle.getString("name");
        type = bundle.getString("type");
        Utils.setTitle(this, getSupportActionBar(), office_name);

        RelativeLayout adsLayoutNative = findViewById(R.id.ads_native);
        FrameLayout google_native_layout = findViewById(R.id.google_native_lay);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer);

        nativeManager = NativeManager.getInstance(this);
        nativeManager.showNativeAd(google_native_layout,shimmerLayout,adsLayoutNative);

        // Without a connection no task runs and no progress dialog appears, so the detail views
        // keep their layout defaults.
        if (MyApp.isConnected(this)) {
            new PostData().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }

        // Binding the views after starting the task still works, because onPostExecute is posted
        // to the main thread and cannot run until onCreate has returned.
        textViewName = findViewById(R.id.textViewName);
        textViewPincode = findViewById(R.id.textViewPincode);
        textViewDistrict = findViewById(R.id.textViewDistrict);
        textViewState = findViewById(R.id.textViewState);
        postOfficeType = findViewById(R.id.postOfficeType);
        deliveryType = findViewById(R.id.deliveryType);
        division = findViewById(R.id.division);
        region = findViewById(R.id.region);
        circle = findViewById(R.id.circle);
        taluk = findViewById(R.id.taluk);
        telephone = findViewById(R.id.telephone);
        head_office = findViewById(R.id.head_office);
        sub_office = findViewById(R.id.sub_office);
    }

    @Override
    public void onDestroy() {
        nativeManager.onDestroyAd();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, and returning true marks the item
        // as handled.
        if (item.getItemId() == android.R.id.home)
        {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    public class PostData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog =  new ProgressDialog(PostOfficeActivity.this);
            dialog.setTitle("Please Wait...");
            dialog.setMessage("Getting Post Office Details");
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // For slug x, the relative path is "x?data=1" when type is "post" and
            // "pincode/x?data=1" otherwise.
            String url = (type.equals("post") ? "" : "pincode/") + office_slug + "?data=1";
            JSONObject jsonObject1 = JSONParser.getDataFromWeb(url);
            try {
                // A null or empty response skips parsing entirely, and onPostExecute then shows
                // whatever the fields already hold.
                if (jsonObject1 != null) {
                    if (jsonObject1.length() > 0) {
                        // A missing "data" array, or a missing top-level "state" object for
                        // "post", throws to the outer catch, which only logs it.
                        JSONArray array = jsonObject1.getJSONArray("data");
                        String pin_slug;

                        // Only a "post" response carries the state at the top level, and its slug
                        // prefixes every slug built below. Other types use an empty prefix and a
                        // blank state.
                        if (type.equals("post")) {
                            JSONObject json = jsonObject1.getJSONObject("state");
                            pin_slug = json.getString("slug");
                            s_state = json.getString("name");
                        }
                        else
                        {
                            s_state = "";
                            pin_slug = "";
                        }
                        int len = array.length();
                        if (len > 0) {
                            // Every entry overwrites the same fields, so after the loop the views
                            // show only the last entry's values.
                            for (int i = 0; i < len; i++) {
                                JSONObject json_data = array.getJSONObject(i);
                                //Get Post Office Data
                                s_ofcName = json_data.getString("officename");
                                s_pincode = json_data.getString("pincode");
                                s_district = json_data.getString("districtname");
                                if (type.equals("pin"))
                                {
                                    // Read but not used; a missing key still aborts parsing
                                    JSONObject json = json_data.getJSONObject("state");
                                    json.getString("slug");
                                    json.getString("name");
                                }
                                s_ofcType = json_data.getString("officetype");
                                s_delivery = json_data.getString("deliverystatus");
                                s_division = json_data.getString("divisionname");
                                s_region = json_data.getString("regionname");
                                s_circle = json_data.getString("circlename");
                                // A missing taluk or telephone, or a missing related-office key
                                // below, ends the whole parse. Fields already assigned for this
                                // entry keep their new values, the rest keep the previous entry's,
                                // and onPostExecute still displays that mix.
                                try {
                                    s_taluka = json_data.getString("taluk");
                                    s_telephone = json_data.getString("telephone");
                                } catch (JSONException e) {
                                    Log.i("TAG", "" + e.getLocalizedMessage());
                                    return null;
                                }
                                // If either related-office key is missing, this entry's slugs are
                                // never written to the model.
                                try {
                                    s_subofc = json_data.getString("related_suboffice");
                                    s_headofc = json_data.getString("related_headoffice");

                                    Log.d("ofcname", "doInBackground: "+s_ofcName);

                                    //Get Slugs
                                    String post_slug = s_ofcName;
                                    // With state slug s, district d and office o, this builds slug
                                    // s/o, office slug s/d/o, district slug s/d and state slug s.
                                    // With an empty prefix the slugs start with "/", for example
                                    // /o.
                                    postDataModel.setSlug(pin_slug+"/"+post_slug);
                                    postDataModel.setPostOfficeSlug(pin_slug+ "/" + s_district + "/" + s_ofcName);
                                    String district_slug = s_district;
                                    postDataModel.setDistrictSlug(pin_slug + "/" + district_slug);
                                    postDataModel.setStateSlug(pin_slug);

                                } catch (JSONException e) {
                                    Log.i("TAG", "" + e.getLocalizedMessage());
                                    return null;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Any other parse error lands here and is only logged, so the task still finishes
                // normally and onPostExecute runs.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The dialog is dismissed before the views are filled, whether or not the parse
            // succeeded.
            dialog.dismiss();
            // The views are written here, on the main thread, with the values read so far.
            textViewName.setText(s_ofcName);
            textViewPincode.setText(s_pincode);
            textViewDistrict.setText(s_district);
            textViewState.setText(s_state);
            postOfficeType.setText(s_ofcType);
            deliveryType.setText(s_delivery);
            division.setText(s_division);
            region.setText(s_region);
            circle.setText(s_circle);
            taluk.setText(s_taluka);
            telephone.setText(s_telephone);
            head_office.setText(s_headofc);
            sub_office.setText(s_subofc);
        }
    }
}
