/*
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK): an ad service is not rebuilt here. A
 * request carries nothing; every load made with it ends in "no fill".
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
