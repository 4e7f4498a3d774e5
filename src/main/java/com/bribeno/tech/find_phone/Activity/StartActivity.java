/*
 * Entry screen that checks app updates, permissions and GPS before opening HomeActivity. onStart
 * and onResume both query the Play in-app update manager, and either may launch an immediate
 * update flow. A tap on the start view requests the permission array when any checked permission
 * is missing, shows a GPS alert when the GPS provider is off, and otherwise starts HomeActivity.
 * If both location permissions are denied, a dialog can request the whole array again, and the
 * back key is replaced by an exit confirmation. The static handlers take the activity as an
 * explicit argument so listener objects can reach its members.
 */
package com.bribeno.tech.find_phone.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import androidx.activity.OnBackPressedCallback;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.play.core.install.model.AppUpdateType;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StartActivity extends AppCompatActivity {

    ImageView rel_start;
    TextView policy;
    /**
     * Request code that identifies the result of the immediate update flow.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 123;
    AppUpdateManager appUpdateManager;

    LocationManager locationManager;
    /**
     * The order matters: grantResults in onRequestPermissionsResult follows this array, so index 0
     * is coarse location and index 1 is fine location.
     */
    String[] allPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            // ContactsActivity's Call button places the call itself
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO,
            // from Android 9 the phone-state broadcast carries the caller's number only with it
            Manifest.permission.READ_CALL_LOG
    };
    /**
     * The same code is used by both permission requests and is matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getSupportActionBar().hide();
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // The callback is created enabled, so every back press shows the exit dialog instead of
        // closing the activity.
        onBackPressedDispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
               Ratus();
            }
        });

        // the update manager is created once and shared
        appUpdateManager = AppUpdateManagerFactory.create(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        rel_start = findViewById(R.id.rel_start);
        policy = findViewById(R.id.policy);
        rel_start.setOnClickListener(new StartViewClickListener(this, 0));
        policy.setOnClickListener(new StartViewClickListener(this, 1));
    }

    /**
     * A missing permission is handled first and the GPS check is reached only once all checked
     * permissions are granted. Each tap therefore does only one of three things: request
     * permissions, show the GPS alert, or open HomeActivity.
     */
    static void onStartClick(StartActivity activity, View view) {
        if (!activity.checkPermission()) {
            ActivityCompat.requestPermissions(activity, activity.allPermission, PERMISSION_REQUEST_CODE);
        } else {
            if (!activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Utils.showGPSAlert(activity);
            } else {
                Intent in = new Intent(activity, HomeActivity.class);
                activity.startActivity(in);
            }
        }
    }

    static void openPolicyLink(StartActivity activity, View view) {
        // ACTION_VIEW on an https URI opens the policy page in whatever app handles web links.
        Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://app-policy.example/p/policy.html"));
        activity.startActivity(in);
    }
    /**
     * Exit confirmation shown in place of the default back behaviour. "Yes" ends the app through
     * exitApp and "No" only closes the dialog.
     */
    public void Ratus(){

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        dialog.setTitle("Exit?");
        dialog.setMessage("Are you sure want to close this app?");
        dialog.setPositiveButton("Yes", new StartDialogListener(this, 0));
        dialog.setNegativeButton("No", new StartDialogFallbackListener(0));
        dialog.create().show();
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity, and then the dialog is dismissed.
     */
    static void exitApp(StartActivity activity, DialogInterface dialogInterface, int i) {
        activity.finishAffinity();
        dialogInterface.dismiss();
    }

    static void dismissExitDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Queries the update manager again each time the activity resumes, for example after returning
     * from an update screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // resumes an update that is already in progress
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new StartActivityCallback(this, 0));
    }

    /**
     * Acts only when an update started by the app is still running, and ignores a newly available
     * update.
     */
    static void resumeUpdateFlow(StartActivity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            activity.startUpdateFlow(appUpdateInfo);
        }
    }

    /**
     * Because onStart and onResume both query the update info, a normal launch issues two queries,
     * and each may start the update flow.
     */
    @Override
    public void onStart() {
        checkUpdate();
        super.onStart();
    }

    private void checkUpdate() {

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new StartActivityCallback(this, 1));
    }

    /**
     * && binds tighter than ||, so the flow starts when an update is available and the immediate
     * type is allowed, or when an update started by the app is in progress.
     */
    static void handleUpdateInfo(StartActivity activity, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // starts the update when one is available for the default options or already in progress
            activity.startUpdateFlow(appUpdateInfo);
        }
    }

    /**
     * Requests the full-screen immediate update with code 123. If the flow cannot be launched, the
     * exception is only logged and the screen carries on.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when all five permissions queried here are granted. The other entries of
     * allPermission do not affect the result, so onStartClick can go ahead while those are still
     * denied.
     */
    private boolean checkPermission() {
        int r1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int r2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int r3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        int r4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int r5 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return (r1 == PackageManager.PERMISSION_GRANTED) && (r2 == PackageManager.PERMISSION_GRANTED)
                && (r3 == PackageManager.PERMISSION_GRANTED) && (r4 == PackageManager.PERMISSION_GRANTED)
                && (r5 == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Android can deliver an empty array when the request is interrupted, and the
                // length check skips that case.
                if (grantResults.length > 0) {
                    // Index 0 holds the coarse location result and index 1 the fine one, following
                    // allPermission. The dialog appears only when both are denied, so which
                    // variable name holds which does not change the outcome.
                    boolean locationAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean locationCoarseAccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!locationAccept && !locationCoarseAccept) {
                        showMessageOKCancel(new StartDialogListener(this, 1));
                    }
                }
                break;
        }

    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK, which runs the given listener,
     * or through CANCEL.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Setting");
        builder.setMessage("You need to allow permissions!");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("CANCEL", new StartDialogFallbackListener(1));
        builder.create().show();
    }

    /**
     * Requests the whole array again with the same code, so the answer returns to
     * onRequestPermissionsResult and the dialog can appear again if both location permissions are
     * still denied.
     */
    static void requestPermissionsAgain(StartActivity activity, DialogInterface dialog, int which) {
        activity.requestPermissions(activity.allPermission, PERMISSION_REQUEST_CODE);
    }

    /**
     * Handler for the permission dialog's CANCEL button; it only closes the dialog, leaving the
     * permissions as they are.
     */
    static void dismissPermissionDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
