/*
 * Keeps at most one loaded interstitial ad and shows it on a fixed share of screen changes.
 * loadInterstitialAd fetches an ad unless one is loading or cached, and it reloads after each
 * dismissal. nextActivity counts navigations in MyApp. On a counted navigation it shows a
 * non-cancelable progress dialog and waits 1.5 seconds, then starts the target activity, shows any
 * cached ad over it and closes the dialog.
 */
package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bribeno.tech.find_phone.MyApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialManager {
    Context context;
    private final String TAG = "InterstitialManager";
    static InterstitialManager instance;

    private boolean adIsLoading;
    private InterstitialAd interstitialAd;
    ProgressDialog mDialog;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    /**
     * The shared instance keeps the context passed on the first call; later arguments are ignored.
     */
    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    public void loadInterstitialAd() {
        // Prevents parallel loads and prevents replacing an unused ad.
        if (adIsLoading || interstitialAd != null) {
            return;
        }

        adIsLoading = true;
        // Create the InterstitialAdRequest and do stuff with parameters if you need.
        AdRequest request = new AdRequest.Builder().build();

        // Load and manage the InterstitialAd here
        InterstitialAd.load(context,MyApp.get_ID(MyApp.interstitial_Id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                interstitialAd = null;
                adIsLoading = false;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                InterstitialManager.this.interstitialAd = interstitialAd;
                InterstitialManager.this.adIsLoading = false;
                Log.i(TAG, "onAdLoaded");

                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared so the next load is allowed. Dismissal starts that load at once,
                        // while a show failure leaves the slot empty until loadInterstitialAd is
                        // called again.
                        InterstitialManager.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        InterstitialManager.this.interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                };
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        });
    }

    /**
     * MyApp.getClick must be nonzero because it is the modulus. With getClick 3, stored counts 0,
     * 3 and 6 take the delayed ad path, while 1, 2, 4 and 5 open the activity at once. Either way,
     * the count is saved plus one.
     */
    public void nextActivity(Activity activity, Intent intent) {
        int count = MyApp.getCount();
        if (count % MyApp.getClick() == 0) {
            showDialog(activity);
            new Handler().postDelayed(() -> {
                launchNextActivity(activity, intent);
            }, 1500);
        } else {
            activity.startActivity(intent);
        }
        count = count + 1;
        MyApp.setCount(count);
    }

    public void showDialog(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Ads Loading...");
        mDialog.show();
    }

    /**
     * Starts the next activity first so the ad covers it; with no cached ad, only the navigation
     * happens.
     */
    private void launchNextActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        showInterstitialAd(activity);
        dismissDialog();
    }

    /**
     * Needs showDialog to have run first, since it reads mDialog.
     */
    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
