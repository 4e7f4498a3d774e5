/*
 * Loads and shows one full-screen app open ad. It is tied both to the whole process and to
 * whichever activity is current. The constructor registers for process lifecycle events, so each
 * time the app comes to the foreground, onStart calls showAdIfAvailable, which either shows a
 * cached ad or starts a load. It also registers for activity callbacks, which keep context
 * pointing at the latest started or resumed activity for loading, showing and launching. A cached
 * ad counts as usable only for four hours after it loaded, and the static AD_UNIT_ID is read at
 * each load.
 */
package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import com.bribeno.tech.find_phone.Activity.StartActivity;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.utils.Utils;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.LoadAdError;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    Activity context;
    public static String AD_UNIT_ID;
    private static final String LOG_TAG = "AppOpenAdManager";
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    private long loadTime = 0;
    /**
     * True until the first successful load, so only that first load shows the ad at once; later
     * loads just cache it for the next onStart.
     */
    private boolean shouldShowOnLoad = true;

    public AppOpenManager(Activity context) {
        this.context = context;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        context.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // When a load fails while the Utils.Activity_OPEN flag is set, the flag is cleared
                // and StartActivity is launched, so that launch still happens when no ad arrives.
                if (Utils.Activity_OPEN) {
                    Utils.Activity_OPEN = false;
                    startMainActivity();
                }

                isLoadingAd = false;
                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                // Stamped so isAdAvailable can expire this ad four hours later.
                loadTime = (new Date()).getTime();

                if (shouldShowOnLoad) {
                    showAdIfAvailable();
                    shouldShowOnLoad = false;
                }

                Log.d(LOG_TAG, "onAdLoaded.");
            }
        };
        AppOpenAd.load(context, AD_UNIT_ID, adRequest, loadCallback);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        showAdIfAvailable();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            loadAd();
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        // A local copy is taken because the callbacks below set the field to null.
        AppOpenAd appOpenAd = AppOpenManager.this.appOpenAd;
        FullScreenContentCallback fullScreenCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenManager.this.appOpenAd = null;
                        // The showing flag is then set from MyApp.get_AO_ID(MyApp.app_o_single);
                        // when that returns true, later showAdIfAvailable calls return at their
                        // first check.
                        isShowingAd = MyApp.get_AO_ID(MyApp.app_o_single);

                        // Preloads the next ad, then launches StartActivity once if
                        // Utils.Activity_OPEN is set.
                        loadAd();
                        if (Utils.Activity_OPEN) {
                            Utils.Activity_OPEN = false;
                            startMainActivity();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenCallback);
        // Set before show so that another onStart during display does not show the ad again.
        isShowingAd = true;
        appOpenAd.show(context);
    }

    /**
     * Four-hour window: an ad loaded 5 hours ago gives 18,000,000 ms, which is not below
     * 14,400,000, so it is treated as expired.
     */
    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /**
     * Needs both a cached ad and a fresh load time. loadAd and showAdIfAvailable both use this to
     * decide whether to load.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed activities become the context used by loads, shows and
        // startMainActivity.
        context = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        context = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the current one, so a newer activity is
        // kept.
        if (context == activity) {
            context = null;
        }
    }

    /**
     * Launches StartActivity from the current context. It is called after a load failure or an ad
     * dismissal, each time clearing a set Utils.Activity_OPEN flag first.
     */
    public void startMainActivity() {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }
}
