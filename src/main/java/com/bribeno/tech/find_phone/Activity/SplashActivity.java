package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.emoji2.text.v_2;
import androidx.lifecycle.o_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.vm1;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.AppOpenManager;
import com.bribeno.tech.find_phone.utils.Utils;

import e.n_2;

import e8.r_2;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

import x4.f_2;
import x4.l_2;
import x4.w_2;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends n_2 {

    /**
     * With a connection, remote config is fetched and activated, and the app-open ad follows only
     * on success. Without one, the no-internet dialog is shown, and it relaunches this screen once
     * connectivity returns.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        MobileAds.a(this);

        if (MyApp.isConnected(this)) {
            final u7.c_2 remoteConfig = ((u7.j_2) k6.g_2.c().b(u7.j_2.class)).a();
            int[] fetchHandlerTable = v7.h_2.j;
            // fetch timeout 60, minimum fetch interval 0
            v_2 settings = new v_2();
            settings.a = 60L;
            settings.b = 0L;
            y6.n_2 applySettings = new y6.n_2(1, remoteConfig, settings);
            Executor executor = remoteConfig.b;
            vm1.d(applySettings, executor);

            // fetch and activate
            v7.h_2 fetchHandler = remoteConfig.e;
            v7.k_2 metadata = fetchHandler.g;
            long defaultInterval = v7.h_2.i;
            // Falls back to the class default when no interval has been stored yet.
            long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            HashMap headers = new HashMap<>(fetchHandler.h);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            l_2 previousTask = fetchHandler.e.b();
            z2.i_2 fetchContinuation = new z2.i_2(fetchHandler, minimumFetchInterval, headers);
            w_2 fetchTask = previousTask.f(fetchHandler.c, fetchContinuation).k(s6.i_2.INSTANCE, new u7.b_2()).k(executor, new u7.a_2(remoteConfig));

            // This runs only after the fetch-and-activate chain completes. On success, the values
            // reach MyApp and Activity_OPEN is set before the ad is requested. On failure, only a
            // toast is shown.
            f_2 completeListener = task -> {
                if (task.j()) {
                    MyApp.getAData(remoteConfig);
                    Utils.Activity_OPEN =true;
                    new AppOpenManager(this).showAdIfAvailable();

                } else {
                    Toast.makeText(this, "Fetch failed",
                            Toast.LENGTH_SHORT).show();
                }
            };
            // listener is bound to this activity and dropped when it stops
            x4.r_2 listenerEntry = new x4.r_2(x4.n_2.a, completeListener);
            fetchTask.b.b(listenerEntry);
            a4.h_2 lifecycleFragment = LifecycleCallback.b(this);
            x4.v_2 stopCallback = (x4.v_2) lifecycleFragment.b(x4.v_2.class, "TaskOnStopCallback");
            (stopCallback == null ? new x4.v_2(lifecycleFragment) : stopCallback).i(listenerEntry);
            fetchTask.r();
        } else {
            OopsDialog();
        }
    }

    /**
     * Only acts when retry is true. It relaunches with the same intent this activity was started
     * with.
     */
    private void restartActivity(boolean retry) {
        if (retry) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }
    /**
     * Each config field is first set to a blank default and then overwritten below. The dialog
     * sees only the final values.
     */
    public void OopsDialog() {
        o_2 lifecycle = getLifecycle();
        r_2.j(lifecycle, "lifecycle");
        ea.a_2 noInternetConfig = new ea.a_2();
        noInternetConfig.c = "";
        noInternetConfig.d = "";
        noInternetConfig.e = false;
        noInternetConfig.f = "";
        noInternetConfig.g = "";
        noInternetConfig.h = "";
        noInternetConfig.i = "";
        noInternetConfig.j = "";
        noInternetConfig.k = "";
        noInternetConfig.l = "";
        noInternetConfig.m = false;
        noInternetConfig.a = false;
        noInternetConfig.b = null;

        String string = getString(R.string.default_title);
        r_2.i(string, "activity.getString(R.string.default_title)");
        noInternetConfig.c = string;

        String string2 = getString(R.string.default_message);
        r_2.i(string2, "activity.getString(R.string.default_message)");
        noInternetConfig.d = string2;

        noInternetConfig.e = true;

        String string3 = getString(R.string.please_turn_on);
        r_2.i(string3, "activity.getString(R.string.please_turn_on)");
        noInternetConfig.f = string3;

        String string4 = getString(R.string.wifi);
        r_2.i(string4, "activity.getString(R.string.wifi)");
        noInternetConfig.g = string4;

        String string5 = getString(R.string.mobile_data);
        r_2.i(string5, "activity.getString(R.string.mobile_data)");
        noInternetConfig.h = string5;

        // The same title resource fills the airplane-mode title as well as the main title.
        String string6 = getString(R.string.default_title);
        r_2.i(string6, "activity.getString(R.string.default_title)");
        noInternetConfig.i = string6;

        String string7 = getString(R.string.default_airplane_mode_message);
        r_2.i(string7, "activity.getString(R.str\u2026lt_airplane_mode_message)");
        noInternetConfig.j = string7;

        String string8 = getString(R.string.please_turn_off);
        r_2.i(string8, "activity.getString(R.string.please_turn_off)");
        noInternetConfig.k = string8;

        String string9 = getString(R.string.airplane_mode);
        r_2.i(string9, "activity.getString(R.string.airplane_mode)");
        noInternetConfig.l = string9;

        noInternetConfig.m = true;
        // The callback gets the connection state, so only a true value restarts the activity.
        noInternetConfig.b = hasConnection -> restartActivity(hasConnection);
        noInternetConfig.a = false;

        new NoInternetDialogSignal(this, lifecycle, noInternetConfig).show();
    }
}
