/*
 * The application class. It keeps the ad settings in a static map: getAData fills it from Firebase
 * Remote Config and also hands the app-open ad unit to AppOpenManager. The ad managers read ids
 * with get_ID, flags with get_AO_ID and the interstitial interval with getClick. count is a static
 * navigation counter they read and set.
 */
package com.bribeno.tech.find_phone;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribeno.tech.find_phone.ad.AppOpenManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The application. It holds the ad settings that the ad managers read: the ad unit ids and the
 * on/off flags under the keys below, the interstitial interval and the navigation count.
 */
public class MyApp extends Application {

    public static final String banner_Id = "banner_Id";
    public static final String interstitial_Id = "interstitial_Id";
    public static final String native_Id = "native_Id";
    public static final String native_show = "native_show";
    public static final String app_o_single = "app_o_single";
    public static final String click = "click";
    public static final String app_open_Id = "app_open_Id";

    /** Values by key; a key never set reads as no id, a flag that is off, an interval of 3. */
    static final Map<String, String> adData = new HashMap<>();
    private static int count = 0;

    public static String get_ID(String key) {
        // Gives null for a key that was never stored.
        return adData.get(key);
    }

    public static boolean get_AO_ID(String key) {
        // Only "true", in any case, gives true; null or any other text gives false.
        return Boolean.parseBoolean(adData.get(key));
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int value) {
        count = value;
    }

    /** InterstitialManager takes count % getClick(), so it is never below 1. */
    public static int getClick() {
        try {
            // "5" gives 5 and "0" gives 1; null or "abc" makes parseInt throw and falls to 3.
            return Math.max(1, Integer.parseInt(adData.get(click)));
        } catch (NumberFormatException e) {
            return 3;
        }
    }

    /** Stores the fetched remote values under their keys and hands the app-open ad unit on. */
    public static void getAData(FirebaseRemoteConfig remoteConfig) {
        for (String key : new String[]{banner_Id, interstitial_Id, native_Id, native_show, app_o_single, click, app_open_Id}) {
            // Every key is stored as a string, flags and numbers included, and parsed only when
            // read.
            adData.put(key, remoteConfig.getString(key));
        }
        // Set after the loop, since it reads the value just stored.
        AppOpenManager.AD_UNIT_ID = get_ID(app_open_Id);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null here, which counts as not connected.
        return network != null && network.isConnected();
    }
}
