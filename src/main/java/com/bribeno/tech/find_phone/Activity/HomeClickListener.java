/*
 * Forwards a view click to one of four static HomeActivity handlers chosen by a fixed action code.
 * It passes along the activity and the InterstitialManager captured at construction, so each
 * handler works with the same manager instance.
 */
package com.bribeno.tech.find_phone.Activity;

import android.view.View;

import com.bribeno.tech.find_phone.ad.InterstitialManager;

/* Routes clicks on HomeActivity views to the matching handler, passing the interstitial manager */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final InterstitialManager interstitialManager;
    public final int action;

    public HomeClickListener(HomeActivity a, InterstitialManager m, int act) {
        this.activity = a;
        this.interstitialManager = m;
        this.action = act;
    }

    @Override
    public void onClick(View v) {
        // Codes 0, 1 and 2 pick clap-find, save-location and location; every other value, such as
        // 3 or -1, reaches the places handler.
        switch (action) {
            case 0: HomeActivity.onClapFindClick(activity, interstitialManager, v); break;
            case 1: HomeActivity.onSaveLocationClick(activity, interstitialManager, v); break;
            case 2: HomeActivity.onLocationClick(activity, interstitialManager, v); break;
            default: HomeActivity.onPlacesClick(activity, interstitialManager, v); break;
        }
    }
}
