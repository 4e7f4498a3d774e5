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

import androidx.activity.z_2;

import b0.q_2;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import d6.m_2;

import e.n_2;

import j.c4_2;

import x4.t_2;
import x4.u_2;

import y5.f_2;
import y5.r_2;

/**
 * Landing screen. Permissions, then GPS, gate the way to HomeActivity, and app updates are checked
 * on start and resume.
 */
public class StartActivity extends n_2 {

    ImageView rel_start;
    TextView policy;
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 123;
    y5.b_2 appUpdateManager;

    LocationManager locationManager;
    String[] allPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getSupportActionBar().f();
        z_2 onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Back is intercepted so that it asks before exiting instead of closing the screen.
        onBackPressedDispatcher.b(new androidx.activity.q_2(true) {
            @Override
            public void handleOnBackPressed() {
               Ratus();
            }
        });

        // the update manager is created once and shared
        c4_2 updateComponent;
        // The class lock ensures only one shared component is built. The application context is
        // preferred, and the activity is used only when that context is null.
        synchronized (y5.c_2.class) {
            if (y5.c_2.a == null) {
                k2.f_2 componentBuilder = new k2.f_2();
                Context applicationContext = getApplicationContext();
                componentBuilder.u = new y5.h_2(applicationContext == null ? this : applicationContext);
                y5.c_2.a = componentBuilder.w();
            }
            updateComponent = y5.c_2.a;
        }
        appUpdateManager = (y5.b_2) ((m_2) updateComponent.z).zza();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        rel_start = findViewById(R.id.rel_start);
        policy = findViewById(R.id.policy);
        // The checks run in order on every tap: permissions, then the GPS provider, then home.
        // After granting permissions, the user must tap again.
        rel_start.setOnClickListener(view -> {
            if (!checkPermission()) {
                b0.g_2.c(this, allPermission, PERMISSION_REQUEST_CODE);
            } else {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Utils.showGPSAlert(this);
                } else {
                    Intent in = new Intent(this, HomeActivity.class);
                    startActivity(in);
                }
            }

        });
        policy.setOnClickListener(view -> {
            Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://app-policy.example/p/policy.html"));
            startActivity(in);
        });
    }
    /**
     * Yes calls finishAffinity, which closes every activity in this task. No only dismisses the
     * dialog.
     */
    public void Ratus(){

        i5.b_2 dialog = new i5.b_2(this);
        dialog.t("Exit?");
        e.g_2 params = (e.g_2) dialog.v;
        params.f = "Are you sure want to close this app?";
        params.g = "Yes";
        params.h = (dialogInterface, i) -> {
            finishAffinity();
            dialogInterface.dismiss();
        };
        params.i = "No";
        params.j = (dialogInterface, i) -> {
            dialogInterface.dismiss();
        };
        dialog.f().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        q_2 infoTask = ((f_2) appUpdateManager).a();
        u_2 executor = g6.d_2.a;
        // resumes an update that is already in progress
        ((t_2) infoTask.v).a(new g6.e_2(executor, result -> {
            y5.a_2 appUpdateInfo = (y5.a_2) result;
            if (appUpdateInfo.a == 3) {
                try {
                    ((f_2) appUpdateManager).b(appUpdateInfo, this);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }));
        infoTask.i();
    }

    /**
     * checkUpdate runs before super.onStart. onResume queries again, so a fresh start makes two
     * update-info requests.
     */
    @Override
    public void onStart() {
        checkUpdate();
        super.onStart();
    }

    private void checkUpdate() {

        q_2 infoTask = ((f_2) appUpdateManager).a();
        u_2 executor = g6.d_2.a;
        ((t_2) infoTask.v).a(new g6.e_2(executor, result -> {
            y5.a_2 appUpdateInfo = (y5.a_2) result;
            // starts the update when one is available for the default options or already in progress
            if (appUpdateInfo.a == 2 && appUpdateInfo.a(r_2.a()) != null || appUpdateInfo.a == 3) {
                startUpdateFlow(appUpdateInfo);
            }
        }));
        infoTask.i();
    }

    private void startUpdateFlow(y5.a_2 appUpdateInfo) {
        try {
            ((f_2) appUpdateManager).b(appUpdateInfo, this);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * All five must be granted. Any single denial returns false, and the start button requests the
     * whole set again.
     */
    private boolean checkPermission() {
        int r1 = c0.h_2.a(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int r2 = c0.h_2.a(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int r3 = c0.h_2.a(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        int r4 = c0.h_2.a(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int r5 = c0.h_2.a(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return (r1 == PackageManager.PERMISSION_GRANTED) && (r2 == PackageManager.PERMISSION_GRANTED)
                && (r3 == PackageManager.PERMISSION_GRANTED) && (r4 == PackageManager.PERMISSION_GRANTED)
                && (r5 == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults follows the order of allPermission, so index 0 is coarse location
                // and index 1 is fine location. The dialog appears only when both are denied.
                if (grantResults.length > 0) {
                    boolean locationAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean locationCoarseAccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!locationAccept && !locationCoarseAccept) {
                        // OK requests the full permission set again, not just location.
                        showMessageOKCancel((dialog, which) -> requestPermissions(allPermission, PERMISSION_REQUEST_CODE));
                    }
                }
                break;
        }

    }

    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        i5.b_2 builder = new i5.b_2(this);
        builder.t("Setting");
        e.g_2 params = (e.g_2) builder.v;
        params.f = "You need to allow permissions!";
        params.k = false;
        params.g = "OK";
        params.h = okListener;
        params.i = "CANCEL";
        params.j = (dialog, which) ->
                { dialog.dismiss(); };
        builder.f().show();
    }

}
