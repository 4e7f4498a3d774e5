/*
 * Stand-in for the no-internet dialog of org.imaginativeworld.oopsnointernet (not served), written
 * from SplashActivity's calls: show() puts up a dialog with the texts it is given (the airplane-mode
 * ones while airplane mode is on), whose buttons open the matching settings; once a network
 * connects, the dialog closes and the callback gets true. It goes with the lifecycle it is given.
 */
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class NoInternetDialogSignal implements DefaultLifecycleObserver {
    private final Activity activity;
    private final DialogPropertiesSignal properties;
    private final ConnectivityManager connectivityManager;
    private AlertDialog dialog;
    private boolean listening;

    /**
     * Only a network becoming available is heard, never one being lost, so once closed the dialog
     * does not come back on its own when the connection drops, as the library's does.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            activity.runOnUiThread(NoInternetDialogSignal.this::onConnected);
        }
    };

    public NoInternetDialogSignal(Activity activity, Lifecycle lifecycle, DialogPropertiesSignal properties) {
        this.activity = activity;
        this.properties = properties;
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        lifecycle.addObserver(this);
    }

    public void show() {
        DialogPropertiesSignal p = properties;
        boolean airplaneMode = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity).setCancelable(p.cancelable);
        if (airplaneMode) {
            builder.setTitle(p.onAirplaneModeTitle).setMessage(p.onAirplaneModeMessage + "\n\n" + p.pleaseTurnOffText);
            if (p.showAirplaneModeOffButtons) builder.setPositiveButton(p.airplaneModeOffButtonText, null);
        } else {
            builder.setTitle(p.noInternetConnectionTitle).setMessage(p.noInternetConnectionMessage + "\n\n" + p.pleaseTurnOnText);
            if (p.showInternetOnButtons) {
                builder.setPositiveButton(p.wifiOnButtonText, null).setNegativeButton(p.mobileDataOnButtonText, null);
            }
        }
        dialog = builder.show();
        // The buttons open settings and leave the dialog up until a network connects.
        openOnClick(DialogInterface.BUTTON_POSITIVE, airplaneMode ? Settings.ACTION_AIRPLANE_MODE_SETTINGS : Settings.ACTION_WIFI_SETTINGS);
        openOnClick(DialogInterface.BUTTON_NEGATIVE, Settings.ACTION_DATA_ROAMING_SETTINGS);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        listening = true;
    }

    private void openOnClick(int button, String action) {
        dialog.getButton(button).setOnClickListener(v -> activity.startActivity(new Intent(action)));
    }

    private void onConnected() {
        if (!listening) return;
        stop();
        // The callback only ever gets true, and at most once per show, since stop has already
        // unregistered the network callback; the library also reports false when the connection
        // goes.
        if (properties.connectionCallback != null) properties.connectionCallback.hasActiveConnection(true);
    }

    private void stop() {
        if (listening) connectivityManager.unregisterNetworkCallback(networkCallback);
        listening = false;
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }
}
