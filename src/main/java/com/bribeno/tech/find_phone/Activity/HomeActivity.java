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

import e.n_2;

public class HomeActivity extends n_2 {

    LinearLayout number_location, save_location, rel_location;
    CardView clap_find,rel_code;
    LinearLayout rel_nearby;
    NativeManager nativeManager;
    LocationManager locationManager;

    /**
     * Registered as a field initializer, i.e. before the activity starts, as result launchers
     * require. The callback re-checks the permission itself.
     */
    androidx.activity.result.d_2 startActivityFloatingPermission = registerForActivityResult(new c.d_2(),
            this::onFloatingPermissionResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // One instance is loaded here, and each feature's intent below is passed to its
        // nextActivity.
        InterstitialManager interstitialManager = InterstitialManager.getInstance(this);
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


        clap_find.setOnClickListener(view -> {

            // The clap feature needs the draw-over-apps permission for its alert. Without it, the
            // explainer dialog is shown instead of opening the feature.
            if (Settings.canDrawOverlays(this)) {
                interstitialManager.nextActivity(this, new Intent(this, ClapToFind.class));
            } else {
                showMessageForFloatingPermission();
            }

        });

        number_location.setOnClickListener(this::onContactsClick);

        save_location.setOnClickListener(view -> {
            // The location features open only when the GPS provider is enabled. The isFinishing
            // check keeps the GPS dialog from being shown on an activity that is closing.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                interstitialManager.nextActivity(this, new Intent(this, Save_Location_Option_Activity.class));
            } else {
                if (!isFinishing()) {
                    Utils.showGPSAlert(this);
                }
            }
        });

        rel_location.setOnClickListener(view -> {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                interstitialManager.nextActivity(this, new Intent(this, LocationActivity.class));
            } else {
                if (!isFinishing()) {
                    Utils.showGPSAlert(this);
                }
            }
        });

        rel_code.setOnClickListener(this::onCodesClick);

        rel_nearby.setOnClickListener(view -> {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                interstitialManager.nextActivity(this, new Intent(this, PlacesNoListActivity.class));
            } else {
                if (!isFinishing()) {
                    Utils.showGPSAlert(this);
                }
            }
        });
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


    /**
     * Shown whenever the overlay permission is missing, including again after returning from
     * settings without granting it.
     */
    private void showMessageForFloatingPermission() {
        i5.b_2 builder = new i5.b_2(this);
        ((e.g_2) builder.v).f = "To use this feature, requires over lay permission for alert";
        ((e.g_2) builder.v).g = "Ok";
        ((e.g_2) builder.v).h = this::onPermissionConfirm;
        ((e.g_2) builder.v).i = "Cancel";
        ((e.g_2) builder.v).j = this::onPermissionCancel;
        builder.f().show();
    }

    /**
     * Checks the permission and opens settings first, then dismisses the dialog.
     */
    private void onPermissionConfirm(DialogInterface dialogInterface, int i) {
        checkFloatingPermission();
        dialogInterface.dismiss();
    }

    /**
     * Declining closes the home screen itself.
     */
    private void onPermissionCancel(DialogInterface dialog, int which) {
        finish();
    }


    public void checkFloatingPermission() {
        // Settings opens only while the permission is missing. The package URI points the settings
        // screen at this app.
        if (!Settings.canDrawOverlays(HomeActivity.this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityFloatingPermission.a(intent);
        }

    }

    private void onFloatingPermissionResult(androidx.activity.result.b_2 result) {
        // The returned result is not inspected; the permission is re-read instead. The dialog
        // keeps coming back until the permission is granted or the user cancels.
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
