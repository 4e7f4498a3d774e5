/* Part of the AdMob stand-in (see NoFill): events of a banner or native ad load. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
