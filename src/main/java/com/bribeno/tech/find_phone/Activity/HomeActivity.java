/*
 * Main menu that routes each card to a feature screen, mostly through
 * InterstitialManager.nextActivity. The clap card needs the draw-over-other-apps permission. The
 * saved-location, location and places cards need the GPS provider to be on, or else a GPS alert is
 * shown. If overlay permission is missing, a dialog offers this app's overlay settings page, and
 * the dialog appears again on return while the permission is still denied; Cancel closes this
 * screen. The static handlers take the activity explicitly and forward to instance methods or to
 * shared helpers.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.ad.NativeManager;
import com.bribeno.tech.find_phone.codes.CodesActivity;
import com.bribeno.tech.find_phone.save_location.Save_Location_Option_Activity;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class HomeActivity extends AppCompatActivity {

    LinearLayout number_location, save_location, rel_location;
    CardView clap_find,rel_code;
    LinearLayout rel_nearby;
    NativeManager nativeManager;
    LocationManager locationManager;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Results go to onFloatingPermissionResult.
     */
    ActivityResultLauncher<Intent> startActivityFloatingPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onFloatingPermissionResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        InterstitialManager interstitialManager = InterstitialManager.getInstance(this);
        // Loads the interstitial as the screen opens, ahead of any card tap that calls
        // nextActivity.
        interstitialManager.loadInterstitialAd();


        RelativeLayout adsNativeLayout = findViewById(R.id.ads_native);
        FrameLayout googleNativeLayout = findViewById(R.id.google_native_lay);
        ShimmerFrameLayout container = findViewById(R.id.shimmer);

        nativeManager = NativeManager.getInstance(this);
        nativeManager.showNativeAd(googleNativeLayout, container, adsNativeLayout);

        number_location = findViewById(R.id.number_location);
        save_location = findViewById(R.id.save_location);
        rel_location = findViewById(R.id.rel_location);
        clap_find = findViewById(R.id.clap_find);
        rel_code = findViewById(R.id.rel_code);
        rel_nearby = findViewById(R.id.rel_nearby);


        clap_find.setOnClickListener(new HomeClickListener(this, interstitialManager, 0));

        number_location.setOnClickListener(new HomeButtonClickListener(this, 0));

        save_location.setOnClickListener(new HomeClickListener(this, interstitialManager, 1));

        rel_location.setOnClickListener(new HomeClickListener(this, interstitialManager, 2));

        rel_code.setOnClickListener(new HomeButtonClickListener(this, 1));

        rel_nearby.setOnClickListener(new HomeClickListener(this, interstitialManager, 3));
    }

    static void onClapFindClick(HomeActivity activity, InterstitialManager interstitialManager, View view) {
        // Without overlay permission, the user is asked for it instead of the clap screen opening.
        if (Settings.canDrawOverlays(activity)) {
            interstitialManager.nextActivity(activity, new Intent(activity, ClapToFind.class));
        } else {
            activity.showMessageForFloatingPermission();
        }
    }

    static void onSaveLocationClick(HomeActivity activity, InterstitialManager interstitialManager, View view) {
        activity.openWithGps(interstitialManager, Save_Location_Option_Activity.class);
    }

    static void onLocationClick(HomeActivity activity, InterstitialManager interstitialManager, View view) {
        activity.openWithGps(interstitialManager, LocationActivity.class);
    }

    static void onPlacesClick(HomeActivity activity, InterstitialManager interstitialManager, View view) {
        activity.openWithGps(interstitialManager, PlacesNoListActivity.class);
    }

    /**
     * Shared gate for the three location screens: only GPS_PROVIDER is checked, so network
     * location alone does not open them.
     */
    private void openWithGps(InterstitialManager interstitialManager, Class<?> screen) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            interstitialManager.nextActivity(this, new Intent(this, screen));
        } else {
            // Skips the alert if the activity is already finishing.
            if (!isFinishing()) {
                Utils.showGPSAlert(this);
            }
        }
    }

    static void onContactsClick(HomeActivity activity, View view) {
        activity.onContactsClick(view);
    }

    static void onCodesClick(HomeActivity activity, View view) {
        activity.onCodesClick(view);
    }

    private void onContactsClick(View view) {
        InterstitialManager.getInstance(this).nextActivity(this, new Intent(this, ContactsActivity.class));
    }

    private void onCodesClick(View view) {
        InterstitialManager.getInstance(this).nextActivity(this, new Intent(this, CodesActivity.class));
    }


    @Override
    public void onDestroy() {
        nativeManager.onDestroyAd();
        super.onDestroy();
    }


    private void showMessageForFloatingPermission() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setMessage("To use this feature, requires over lay permission for alert");
        builder.setPositiveButton("Ok", new ActivityDialogListener(this, 0));
        builder.setNegativeButton("Cancel", new ActivityDialogListener(this, 1));
        builder.create().show();
    }

    /**
     * Opens the settings page only if the permission is still missing, then closes the dialog.
     */
    private void onPermissionConfirm(DialogInterface dialogInterface, int i) {
        checkFloatingPermission();
        dialogInterface.dismiss();
    }

    static void onPermissionConfirm(HomeActivity activity, DialogInterface dialogInterface, int i) {
        activity.onPermissionConfirm(dialogInterface, i);
    }

    /**
     * Cancel closes the home screen itself, not only the dialog.
     */
    private void onPermissionCancel(DialogInterface dialog, int which) {
        finish();
    }

    static void onPermissionCancel(HomeActivity activity, DialogInterface dialog, int which) {
        activity.onPermissionCancel(dialog, which);
    }


    public void checkFloatingPermission() {
        // If the permission was granted in the meantime, nothing is launched.
        if (!Settings.canDrawOverlays(HomeActivity.this)) {
            // The "package:" uri points the settings page at this app's own overlay entry.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityFloatingPermission.launch(intent);
        }

    }

    /**
     * The result code is ignored and only the current permission state counts. A still-denied
     * state reopens the dialog, so the user is asked again until they grant it or cancel.
     */
    private void onFloatingPermissionResult(ActivityResult result) {
        if (!Settings.canDrawOverlays(HomeActivity.this)) {
            showMessageForFloatingPermission();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
