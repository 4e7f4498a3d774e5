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
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.tn;
import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;

import e3.c_2;
import e3.e_2;
import e3.f_2;
import e3.l_2;

import l3.f0_2;

import s3.d_2;

public class NativeManager {
    static NativeManager instance;
    private d_2 nativeAd;
    Activity context;

    public NativeManager(Activity context) {
        this.context = context;
    }

    /**
     * The first activity passed is kept. Later calls ignore their argument.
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
        // When native_show is off, the whole container is hidden and no request is made.
        if (MyApp.get_AO_ID(MyApp.native_show)) {
            e3.d_2 adLoader = new e3.d_2(context, MyApp.get_ID(MyApp.native_Id));
            f0_2 loaderDelegate = adLoader.b;
            try {
                // Each loaded ad is handed to displayNativeAd.
                loaderDelegate.J0(new ti(nativeAd -> displayNativeAd(adContainer, nativeAdShimmerContainer, nativeAd), 1));
            } catch (RemoteException e) {
                qs.h("Failed to add google native ad listener", e);
            }
            try {
                loaderDelegate.d2(new bh(4, false, -1, false, 1, null, false, 0, 0, false, 0));
            } catch (RemoteException e) {
                qs.h("Failed to specify native ad options", e);
            }
            c_2 adListener = new c_2() {
                // Load failures are ignored, so the shimmer stays visible.
                @Override
                public void onAdFailedToLoad(l_2 adError) {
                }
            };
            adLoader.b(adListener);
            e_2 adLoader1 = adLoader.a();
            t6.c_2 builder = new t6.c_2(0);
            adLoader1.a(new f_2(builder));
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    private void displayNativeAd(FrameLayout adContainer, ShimmerFrameLayout nativeAdShimmerContainer, d_2 nativeAd) {
        // If the activity is going away, the new ad is destroyed and the views are left untouched.
        if (context.isDestroyed() || context.isFinishing() || context.isChangingConfigurations()) {
            try {
                ((tn) nativeAd).a.h();
            } catch (RemoteException e) {
                qs.e("", e);
            }
            return;
        }
        // The previous ad is destroyed before replacement, so only one is held.
        if (this.nativeAd != null) {
            try {
                ((tn) this.nativeAd).a.h();
            } catch (RemoteException e) {
                qs.e("", e);
            }
        }
        this.nativeAd = nativeAd;
        // The view is inflated without attaching. It is added only after the container is cleared.
        NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.ad_native, adContainer, false);
        populateNativeAdView(nativeAd, adView);

        adContainer.removeAllViews();
        // The shimmer is hidden only once an ad is ready to display.
        nativeAdShimmerContainer.setVisibility(View.GONE);
        adContainer.addView(adView);
    }

    public void populateNativeAdView(d_2 nativeAd, NativeAdView adView) {
        // Asset views are registered before filling, so the getters below return them. The layout
        // must contain these ids.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        qi delegate = ((tn) nativeAd).a;
        String headline;
        try {
            headline = delegate.c();
        } catch (RemoteException e) {
            qs.e("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);
        String callToAction;
        try {
            callToAction = delegate.zzp();
        } catch (RemoteException e) {
            qs.e("", e);
            callToAction = null;
        }
        if (callToAction == null) {
            // INVISIBLE keeps the button's space in the layout, whereas a missing icon uses GONE.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            String callToActionText;
            try {
                callToActionText = delegate.zzp();
            } catch (RemoteException e) {
                qs.e("", e);
                callToActionText = null;
            }
            ((Button) adView.getCallToActionView()).setText(callToActionText);
        }

        sn icon = ((tn) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        String store;
        try {
            store = delegate.zzt();
        } catch (RemoteException e) {
            qs.e("", e);
            store = null;
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            String storeText = null;
            try {
                storeText = delegate.zzt();
            } catch (RemoteException e) {
                qs.e("", e);
            }
            ((TextView) adView.getStoreView()).setText(storeText);
        }
        // The ad is bound last, after every asset view is filled.
        adView.setNativeAd(nativeAd);
    }

    public void onDestroyAd() {
        if (nativeAd != null) {
            try {
                ((tn) nativeAd).a.h();
            } catch (RemoteException e) {
                qs.e("", e);
            }
        }
    }
}
