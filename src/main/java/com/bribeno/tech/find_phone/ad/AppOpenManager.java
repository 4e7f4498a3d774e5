package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.e_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.t_2;

import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.ads.ye;
import com.bribeno.tech.find_phone.Activity.StartActivity;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.utils.Utils;

import e3.f_2;
import e3.k_2;
import e3.l_2;

import g3.a_2;
import g3.b_2;

import java.util.Date;

import l3.r_2;

import t6.c_2;

import z6.t0_2;

/**
 * Tracks the current activity and shows a cached app-open ad on onStart. At most one ad is cached
 * or loading at a time.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, e_2 {

    Activity context;
    public static String AD_UNIT_ID;
    private static final String LOG_TAG = "AppOpenAdManager";
    private b_2 appOpenAd = null;
    private boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    private long loadTime = 0;
    /**
     * Only the first successful load shows its ad at once. Later loads just cache the ad.
     */
    private boolean shouldShowOnLoad = true;

    public AppOpenManager(Activity context) {
        this.context = context;
        j0_2.B.y.a(this);
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        c_2 builder = new c_2(0);
        f_2 adRequest = new f_2(builder);
        a_2<b_2> loadCallback = new a_2<b_2>() {

            @Override
            public void onAdFailedToLoad(@NonNull l_2 loadAdError) {
                // Activity_OPEN is a one-shot flag. Whichever callback sees it first clears it and
                // opens StartActivity, so that screen opens once even when no ad loads.
                if (Utils.Activity_OPEN) {
                    Utils.Activity_OPEN = false;
                    startMainActivity();
                }

                // Clearing the flag lets a later loadAd call retry.
                isLoadingAd = false;
                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.b);
            }

            @Override
            public void onAdLoaded(@NonNull b_2 ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                // This timestamp lets isAdAvailable expire the ad after four hours.
                loadTime = (new Date()).getTime();

                if (shouldShowOnLoad) {
                    showAdIfAvailable();
                    // The flag is cleared after the show. Because the ad is now cached,
                    // showAdIfAvailable does not start another load.
                    shouldShowOnLoad = false;
                }

                Log.d(LOG_TAG, "onAdLoaded.");
            }
        };
        t0_2.p(context, "Context cannot be null.");
        t0_2.p(AD_UNIT_ID, "adUnitId cannot be null.");
        t0_2.k("#008 Must be called on the main UI thread.");
        cf.a(context);
        // Load on a background executor when the remote flags allow it.
        if ((Boolean) bg.d.k()) {
            ye flag = cf.x9;
            if ((Boolean) r_2.d.c.a(flag)) {
                ls.b.execute(new i.g_2(context, AD_UNIT_ID, adRequest, loadCallback, 4, 0));
                return;
            }
        }
        // Otherwise the ad loads directly. Both paths report to loadCallback.
        new ac(context, AD_UNIT_ID, adRequest.a, 3, loadCallback).e();
    }

    @Override
    public void onCreate(@NonNull t_2 owner) {
    }

    @Override
    public void onDestroy(@NonNull t_2 owner) {
    }

    @Override
    public void onPause(@NonNull t_2 owner) {
    }

    @Override
    public void onResume(@NonNull t_2 owner) {
    }

    @Override
    public void onStart(@NonNull t_2 owner) {
        // Every foreground start tries to show an ad. If none is cached, a load starts instead.
        showAdIfAvailable();
    }

    @Override
    public void onStop(@NonNull t_2 owner) {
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

        // This local copy keeps this show call working even after the callbacks below clear the
        // field.
        b_2 appOpenAd = AppOpenManager.this.appOpenAd;
        k_2 fullScreenCallback =
                new k_2() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull e3.a_2 adError) {
                        // Dropping the ad makes isAdAvailable false, so the next call loads a
                        // fresh one.
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenManager.this.appOpenAd = null;
                        // This value comes from a remote setting rather than false. While it is
                        // true, showAdIfAvailable returns early.
                        isShowingAd = MyApp.get_AO_ID(MyApp.app_o_single);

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
        ((rb) appOpenAd).b.t = fullScreenCallback;
        // The flag is set before showing, so a nested onStart cannot show a second ad.
        isShowingAd = true;
        appOpenAd.b(context);
    }

    /**
     * True while the ad is under four hours old, i.e. 4 × 3,600,000 = 14,400,000 ms.
     */
    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // context follows the latest started or resumed activity, and ads and StartActivity launch
        // from it.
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
        // Only the tracked activity clears the reference. Destroying some other activity leaves
        // context unchanged.
        if (context == activity) {
            context = null;
        }
    }

    /**
     * Requires context to be non-null. It becomes null after the tracked activity is destroyed.
     */
    public void startMainActivity() {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }
}
