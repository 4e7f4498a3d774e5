/*
 * Builds an anchored adaptive banner sized to its container, and forwards pause, resume and
 * destroy to the last banner built. One shared instance is used through getInstance, and
 * showBannerAd replaces any banner already in the container.
 */
package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.bribeno.tech.find_phone.MyApp;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

public class BannerManager {

    private AdView adView;
    static BannerManager instance;
    Activity context;

    public BannerManager(Activity context) {
        this.context = context;
    }

    /**
     * One manager is shared; each call hands it the calling activity, which builds and sizes the
     * banners from then on.
     */
    public static BannerManager getInstance(Activity context) {
        if (instance == null) {
            instance = new BannerManager(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * Converts the container width from pixels to dp for the adaptive size. A container not yet
     * laid out reports width 0 and falls back to the full screen width. Example: 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    public AdSize getFullWidthAdaptiveSize(FrameLayout view) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = view.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /*
     * ----------------------Banner Ad----------------------------
     * */
    public void showBannerAd(FrameLayout bannerContainer) {

        // Each call makes a new AdView; the field then holds only the newest, so the lifecycle
        // methods below affect only that one.
        adView = new AdView(context);
        adView.setAdUnitId(MyApp.get_ID(MyApp.banner_Id));
        adView.setAdSize(getFullWidthAdaptiveSize(bannerContainer));

        // Clearing first keeps only one banner in the container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    public void onPauseAd() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onResumeAd() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onDestroyAd() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
