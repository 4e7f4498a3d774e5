/*
 * Launch screen that starts the mobile ads SDK and then branches on connectivity. When online it
 * fetches and activates Firebase Remote Config; on success it hands the config to MyApp.getAData,
 * sets Utils.Activity_OPEN and asks a new AppOpenManager to show an ad, and on failure it only
 * shows a toast. When offline it shows a no-internet dialog that cannot be cancelled, and its
 * connection callback restarts the activity, which runs the whole check again.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import androidx.lifecycle.Lifecycle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.AppOpenManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Silences the lint warning that is raised for an activity acting as a custom splash screen.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Called on every launch, before any ad work in the fetch callback.
        MobileAds.initialize(this);

        if (MyApp.isConnected(this)) {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // fetch timeout 60, minimum fetch interval 0
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(60L)
                    .setMinimumFetchIntervalInSeconds(0L)
                    .build();
            // With a minimum fetch interval of zero, each launch goes to the server instead of
            // reusing cached config values.
            remoteConfig.setConfigSettingsAsync(settings);

            // fetch and activate
            Task<Boolean> fetchTask = remoteConfig.fetchAndActivate();

            // isSuccessful means the fetch and activate task completed; its Boolean result, which
            // says whether new values were activated, is not read, so cached values that were
            // already active still count as success.
            OnCompleteListener<Boolean> completeListener = task -> {
                if (task.isSuccessful()) {
                    MyApp.getAData(remoteConfig);
                    // Set before the app-open ad is requested, so the flag is already true when
                    // AppOpenManager runs.
                    Utils.Activity_OPEN =true;
                    new AppOpenManager(this).showAdIfAvailable();

                } else {
                    // On failure nothing else follows: no ad is shown and nothing is retried.
                    Toast.makeText(this, "Fetch failed",
                            Toast.LENGTH_SHORT).show();
                }
            };
            // listener is bound to this activity and dropped when it stops
            fetchTask.addOnCompleteListener(this, completeListener);
        } else {
            OopsDialog();
        }
    }

    /**
     * Restarts by finishing this instance and starting its own launch intent again, so onCreate
     * runs again and repeats the connectivity check. A false value does nothing.
     */
    private void restartActivity(boolean retry) {
        if (retry) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }
    /**
     * Every text and option of the dialog is set below. The dialog
     * sees only the final values.
     */
    public void OopsDialog() {
        // The activity's lifecycle is passed to the dialog together with the configuration built
        // below.
        Lifecycle lifecycle = getLifecycle();
        DialogPropertiesSignal noInternetConfig = new DialogPropertiesSignal();

        String string = getString(R.string.default_title);
        noInternetConfig.setNoInternetConnectionTitle(string);

        String string2 = getString(R.string.default_message);
        noInternetConfig.setNoInternetConnectionMessage(string2);

        noInternetConfig.setShowInternetOnButtons(true);

        String string3 = getString(R.string.please_turn_on);
        noInternetConfig.setPleaseTurnOnText(string3);

        String string4 = getString(R.string.wifi);
        noInternetConfig.setWifiOnButtonText(string4);

        String string5 = getString(R.string.mobile_data);
        noInternetConfig.setMobileDataOnButtonText(string5);

        // The airplane-mode title reuses the same default_title string as the no-connection title.
        String string6 = getString(R.string.default_title);
        noInternetConfig.setOnAirplaneModeTitle(string6);

        String string7 = getString(R.string.default_airplane_mode_message);
        noInternetConfig.setOnAirplaneModeMessage(string7);

        String string8 = getString(R.string.please_turn_off);
        noInternetConfig.setPleaseTurnOffText(string8);

        String string9 = getString(R.string.airplane_mode);
        noInternetConfig.setAirplaneModeOffButtonText(string9);

        noInternetConfig.setShowAirplaneModeOffButtons(true);
        // The library reports connection changes here, and only a report of an available
        // connection restarts the activity.
        noInternetConfig.setConnectionCallback(hasConnection -> restartActivity(hasConnection));
        // Not cancelable, so the user cannot dismiss the dialog while still offline.
        noInternetConfig.setCancelable(false);

        new NoInternetDialogSignal(this, lifecycle, noInternetConfig).show();
    }
}
