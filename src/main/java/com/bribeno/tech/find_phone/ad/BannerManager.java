package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.bribeno.tech.find_phone.MyApp;

import e3.f_2;
import e3.g_2;
import e3.h_2;

import t6.c_2;

public class BannerManager {

    private h_2 adView;
    static BannerManager instance;
    Activity context;

    public BannerManager(Activity context) {
        this.context = context;
    }

    /**
     * The first activity passed is kept. Later calls ignore their argument.
     */
    public static BannerManager getInstance(Activity context) {
        if (instance == null) {
            instance = new BannerManager(context);
        }
        return instance;
    }

    public g_2 getFullWidthAdaptiveSize(FrameLayout view) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = view.getWidth();
        // The width is 0 before layout, so the screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels become dp here, e.g. 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Screen height in dp, or -1 when it cannot be determined.
        Resources resources;
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                : context).getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        g_2 adSize;
        if (screenHeightDp == -1) {
            adSize = g_2.k;
        } else {
            // Height is capped at 15% of screen height and at most 90. For example, 800 dp gives
            // 120, which becomes 90.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight;
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                // For example, 392 dp wide gives 392 / 320 × 50 = 61.25, which rounds to 61.
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clamped to the range 50 to maxHeight. If maxHeight is under 50, the
            // result is still 50.
            adSize = new g_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;
    }

    /*
     * ----------------------Banner Ad----------------------------
     * */
    public void showBannerAd(FrameLayout bannerContainer) {

        adView = new h_2(context);
        adView.setAdUnitId(MyApp.get_ID(MyApp.banner_Id));
        adView.setAdSize(getFullWidthAdaptiveSize(bannerContainer));

        // The container ends up holding only the new banner.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        c_2 builder = new c_2(0);
        f_2 adRequest = new f_2(builder);

        // Start loading the ad in the background.
        adView.b(adRequest);
    }

    public void onPauseAd() {
        if (adView != null) {
            adView.c();
        }
    }

    public void onResumeAd() {
        if (adView != null) {
            adView.d();
        }
    }

    public void onDestroyAd() {
        if (adView != null) {
            adView.a();
        }
    }
}
