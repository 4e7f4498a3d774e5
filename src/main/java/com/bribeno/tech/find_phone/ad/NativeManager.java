/*
 * Loads one native ad into a container and binds its fields to the R.layout.ad_native view.
 * showNativeAd runs only when MyApp.get_AO_ID(MyApp.native_show) is true; otherwise it hides the
 * surrounding layout. The loader hands the result to displayNativeAd, which swaps out the shimmer
 * placeholder. The last shown ad is kept in a field so that it is destroyed when replaced or when
 * onDestroyAd is called.
 */
package com.bribeno.tech.find_phone.ad;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeManager {
    static NativeManager instance;
    private NativeAd nativeAd;
    Activity context;

    public NativeManager(Activity context) {
        this.context = context;
    }

    /**
     * The shared instance keeps the activity given on the first call.
     */
    public static NativeManager getInstance(Activity context) {
        if (instance == null) {
            instance = new NativeManager(context);
        }
        return instance;
    }

    /*
     * ----------------------Native Ad----------------------------
     * */
    public void showNativeAd(FrameLayout adContainer, ShimmerFrameLayout nativeAdShimmerContainer, RelativeLayout nativeAdContainer) {
        if (MyApp.get_AO_ID(MyApp.native_show)) {
            AdLoader.Builder adLoader = new AdLoader.Builder(context, MyApp.get_ID(MyApp.native_Id));
            adLoader.forNativeAd(nativeAd -> displayNativeAd(adContainer, nativeAdShimmerContainer, nativeAd));
            adLoader.withNativeAdOptions(new NativeAdOptions.Builder().build());
            // Load failures are ignored, so the shimmer placeholder stays visible.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            };
            adLoader.withAdListener(adListener);
            AdLoader adLoader1 = adLoader.build();
            adLoader1.loadAd(new AdRequest.Builder().build());
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    private void displayNativeAd(FrameLayout adContainer, ShimmerFrameLayout nativeAdShimmerContainer, NativeAd nativeAd) {
        // An ad that arrives after the activity is finishing, destroyed or being recreated is
        // destroyed at once instead of being attached to a dead view.
        if (context.isDestroyed() || context.isFinishing() || context.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Only one ad is held; the previous one is destroyed before the new one replaces it.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        // Inflated with attachToRoot false, so the view is added to adContainer only after
        // binding.
        NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.ad_native, adContainer, false);
        populateNativeAdView(nativeAd, adView);

        // Old content is removed, then the placeholder is hidden and the new view is added.
        adContainer.removeAllViews();
        nativeAdShimmerContainer.setVisibility(View.GONE);
        adContainer.addView(adView);
    }

    /**
     * Asset views must be registered before setNativeAd, which is called last so the SDK sees
     * every bound view. Missing text fields become INVISIBLE and keep their layout space, while a
     * missing icon becomes GONE and collapses.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        String headline;
        headline = nativeAd.getHeadline();
        ((TextView) adView.getHeadlineView()).setText(headline);
        String callToAction;
        callToAction = nativeAd.getCallToAction();
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            String callToActionText;
            callToActionText = nativeAd.getCallToAction();
            ((Button) adView.getCallToActionView()).setText(callToActionText);
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        String store;
        store = nativeAd.getStore();
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            String storeText = null;
            storeText = nativeAd.getStore();
            ((TextView) adView.getStoreView()).setText(storeText);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * The field is set to null after destroying, so a repeated call does nothing.
     */
    public void onDestroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
