/*
 * Loads and shows a full-screen app-open ad, keeping one loaded ad for up to four hours.
 * currentActivity follows the activity callbacks and is the activity used to load and show ads.
 * The process ON_START handler shows the ad when one is ready and otherwise starts a load. The
 * first successful load shows the ad right away. After a failed load, or after an ad is dismissed,
 * a pending launch flag in AdHelper is cleared and the target intent is started.
 */
package com.bribeno.tech.find_phone.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adcore.LoadError;
import adcore.LoadRequest;

import appads.AdHelper;

import callbacks.ContentCallback;

import com.bribeno.tech.find_phone.Activity.SplashActivity;

import java.util.Date;

import openad.OpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static and set from outside; it has to hold the ad unit before loadAd runs, since it is
     * passed as is to OpenAd.load.
     */
    public static String adUnitId;
    public OpenAd.LoadCallback loadCallback;
    public OpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * The screen to open once the ad is dismissed or fails to load while AdHelper.pendingLaunch is
     * set.
     */
    public Intent targetIntent;
    public AdHelper adHelper;
    /**
     * Set true as soon as an ad shows, and on dismissal read again from the "ad_id" preferences,
     * so a second ad shows only if that stored value is false.
     */
    public boolean isAdDisabled = false;
    /**
     * Starts at 0, so until an ad loads only the null check on appOpenAd keeps isAdAvailable
     * false.
     */
    public long loadTimeMillis = 0;
    public boolean firstLoad=true;


    public AppOpenManager(SplashActivity splashActivity, Intent intent) {
        currentActivity = splashActivity;
        targetIntent = intent;
        adHelper = new AdHelper(splashActivity);
        ProcessLifecycleOwner.q.n.a(this);
    }

    public final void loadAd() {
        // An ad that is still valid is kept, so repeated calls never start a second load.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new OpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(@androidx.annotation.NonNull OpenAd ad) {
                appOpenAd = ad;
                // The load time feeds the four-hour expiry check in isAdAvailable.
                loadTimeMillis = (new Date()).getTime();
                // Only the first load shows at once; later loads wait for the next onStart.
                if (firstLoad) {
                    showAdIfAvailable();
                    firstLoad = false;
                }
            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadError loadAdError) {
                // A failed load clears the pending launch and opens the target screen, so the app
                // goes on without an ad.
                if (AdHelper.pendingLaunch) {
                    AdHelper.pendingLaunch = false;
                    currentActivity.startActivity(targetIntent);
                }
            }
        };
        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        OpenAd.load(this.currentActivity, adUnitId, request, loadCallback);
        Log.v("App_______", "" + adUnitId);
    }

    public final boolean isAdAvailable() {
        // For example, an ad loaded five hours ago gives 18,000,000 ms, which is not below
        // 14,400,000, so it counts as unavailable and is reloaded.
        long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;
        return appOpenAd != null && dateDifference < (numMilliSecondsPerHour * 4);
    }

    public final void showAdIfAvailable() {
        if (isAdDisabled || !isAdAvailable()) {
            Log.d(AppOpenManager.class.getSimpleName(), "Can not show ad.");
            // Asks for a new ad; loadAd returns at once when an ad is already held, so a held ad
            // is not reloaded while ads are disabled.
            loadAd();
            return;
        }

        Log.d(AppOpenManager.class.getSimpleName(), "Will show ad.");
        ContentCallback fullScreenContentCallback =
                new ContentCallback() {
                    @Override
                    public void onDismissed() {
                        // The ad is used up, so it is cleared before loadAd runs, which then
                        // fetches a fresh one.
                        appOpenAd = null;
                        isAdDisabled=adHelper.context.getSharedPreferences("ad_id", Context.MODE_PRIVATE).getBoolean("app_open_s",false);
                        loadAd();


                        if (AdHelper.pendingLaunch) {

                            AdHelper.pendingLaunch = false;
                            currentActivity.startActivity(targetIntent);
                        }

                    }

                    @Override
                    public void onImpression() {

                    }

                    @Override
                    public void onShowed() {

                        // Setting this during display stops a nested onStart from trying to show
                        // the ad a second time.
                        isAdDisabled = true;
                    }
                };

        appOpenAd.setContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even when it is not the current one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(AppOpenManager.class.getSimpleName(), "onStart");
    }
}
