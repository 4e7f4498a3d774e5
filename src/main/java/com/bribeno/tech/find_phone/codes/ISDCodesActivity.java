/*
 * Shows the country dialling codes stored in a local SQLite table, with a search box that filters
 * them and a banner ad. onCreate places the banner and obtains the DataBaseHelper instance for the
 * "locatordatabase" file. It then calls showISDcodes, which reads every row of the isdcodes table
 * into ISDModel objects and binds a new ISDCodesAdapter. Each edit of the search field lower-cases
 * the text and hands it to the adapter's filter. The banner's pause, resume and destroy calls
 * follow the activity's lifecycle.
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

import com.bribeno.tech.find_phone.Adapter.ISDCodesAdapter;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.codes.codesmodel.ISDModel;
import com.bribeno.tech.find_phone.utils.DataBaseHelper;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ISDCodesActivity extends AppCompatActivity {
    ListView list;
    ISDCodesAdapter adapter;
    EditText editsearch;

    ArrayList<ISDModel> arraylist2 = new ArrayList<ISDModel>();
    BannerManager bannerManager;

    DataBaseHelper dataBaseHelper;
    private static final String DB_NAME = "locatordatabase";

    /**
     * The Range suppression covers getColumnIndex, which returns -1 for a missing column; the
     * "country" and "isdcode" columns are taken to exist.
     */
    @SuppressLint("Range")
    private void showISDcodes() {
        // Each call starts a fresh list and a fresh adapter, so calling it again replaces the rows
        // rather than appending to them.
        arraylist2 = new ArrayList<ISDModel>();
        Cursor c = DataBaseHelper.rawQuery("SELECT * FROM isdcodes");
        if (c != null) {
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    do {
                        //getting the values:
                        ISDModel model = new ISDModel();
                        String name = c.getString(c.getColumnIndex("country"));
                        String phone = c.getString(c.getColumnIndex("isdcode"));
                        // The country name is stored in the first-name field and the dialling code
                        // in the emp-id field of the model.
                        model.setFirstName(name);
                        model.setEmpId(phone);
                        arraylist2.add(model);
                    } while (c.moveToNext());
                }
            }
            // The cursor is closed whether or not it held rows; a null or empty cursor still ends
            // with an adapter bound to an empty list.
            c.close();
        }

        // Pass results to the adapter
        adapter = new ISDCodesAdapter(ISDCodesActivity.this, arraylist2);

        // Binds the Adapter to the ListView
        list.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd__codes);
        Utils.setTitle(this, getSupportActionBar(), "ISD Code");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        bannerManager = BannerManager.getInstance(this);
        bannerManager.showBannerAd(adContainerView);

        // Obtained before showISDcodes runs, since that method queries through DataBaseHelper.
        dataBaseHelper = DataBaseHelper.getInstance(this, DB_NAME);

        list = findViewById(R.id.list);

        // Must come after the ListView is found, because it sets the adapter on it; the
        // TextWatcher below also filters through the adapter this call creates.
        showISDcodes();

        editsearch = findViewById(R.id.isd_search);
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again rather than using s; typing "IND" filters with "ind" under
                // the default locale.
                String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ad is torn down before super.onDestroy and paused before super.onPause, while
        // resuming happens after super.onResume.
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

    // Handles the Up button in the Action Bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
