/* Part of the AdMob stand-in (see NoFill): there is no SDK to start. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    /**
     * Empty; the SDK starts its ad services here.
     */
    public static void initialize(Context context) {}
}
