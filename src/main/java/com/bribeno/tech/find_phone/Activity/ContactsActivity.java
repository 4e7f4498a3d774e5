/*
 * Lists the device's phone contacts with a live search box and a banner ad. setview queries the
 * phone-number rows sorted by display name and starts LoadContact. That background pass copies
 * each row's name and number into arrayList while a progress dialog shows. Only when the pass ends
 * is the ContactListAdapter built and attached, so typing in the search box before then does
 * nothing. The cursor is shared between the background pass, which closes it when done, and
 * onStop. The banner ad follows the activity's pause, resume and destroy calls.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bribeno.tech.find_phone.Adapter.ContactListAdapter;
import com.bribeno.tech.find_phone.Model.ContactData;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

public class ContactsActivity extends AppCompatActivity {


    ContentResolver contentResolver;
    /**
     * Filled on the background thread and handed to the adapter only after the pass finishes.
     */
    ArrayList<ContactData> arrayList;
    ContactListAdapter contactListAdapter;
    ProgressDialog progressDialog;
    /**
     * Request code matched in onRequestPermissionsResult, where a grant for it reloads the list.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    Cursor cursor;
    ListView listView;
    EditText searchView;
    BannerManager bannerManager;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        Utils.setTitle(this, getSupportActionBar(), "Contacts");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        bannerManager = BannerManager.getInstance(this);
        bannerManager.showBannerAd(adContainerView);


        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Getting Your Contacts...");


        setview();
    }


    private void setview() {
        // A fresh list on each call, so a reload after a permission grant does not append to the
        // earlier entries.
        arrayList = new ArrayList<>();
        contentResolver = getContentResolver();
        listView = findViewById(R.id.contacts_list);
        // Each row is one phone number, so a contact with two numbers yields two rows and two list
        // entries.
        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");

        LoadContact loadContact = new LoadContact();
        loadContact.execute();


        searchView = findViewById(R.id.searchView);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Nothing to filter until LoadContact has built the adapter.
                if (contactListAdapter == null) {
                    return;
                }
                contactListAdapter.filter2(s.toString());


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onPause() {
        bannerManager.onPauseAd();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerManager.onResumeAd();
    }

    @Override
    public void onDestroy() {
        bannerManager.onDestroyAd();
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadContact extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is up
            // while rows load.
            progressDialog.show();
        }

        @SuppressLint("Range")
        @Override
        public Void doInBackground(Void... params) {
            if (cursor != null) {
                try {
                    // doInBackground runs off the main thread, so the toast is posted back through
                    // runOnUiThread.
                    if (cursor.getCount() == 0) {
                        runOnUiThread(() -> Toast.makeText(ContactsActivity.this, "Contact List Empty!", Toast.LENGTH_LONG).show());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                // A fresh cursor sits before the first row, so this loop visits every row once and
                // stops after the last.
                while (cursor.moveToNext()) {
                    String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));

                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    String phoneCategory = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    Bitmap bitmap = null;
                    // cursor column indicating photo uri
                    String photo_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.PHOTO_THUMBNAIL_URI));

                    // Contacts without a thumbnail have a null uri and keep a null bitmap.
                    if (photo_uri != null) {
                        try {
                            // if uri is present, obtain bitmap
                            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(photo_uri));

                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                    }
                    // Only the name and number go into each entry.
                    ContactData contactData = new ContactData();

                    contactData.setName(name);
                    contactData.setPhone(number);

                    arrayList.add(contactData);
                }
                // The walk is done with the cursor; onStop leaves it open until then.
                cursor.close();

            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            contactListAdapter = new ContactListAdapter(arrayList, ContactsActivity.this);
            listView.setAdapter(contactListAdapter);

        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                // Only the first result is checked; on a grant, setview queries and loads the
                // contacts again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setview();
                }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // A query that gave no cursor has none to close, and while LoadContact still walks it
        // (the adapter comes last) it closes the cursor itself.
        if (cursor == null || contactListAdapter == null) {
            return;
        }
        cursor.close();
    }


}
