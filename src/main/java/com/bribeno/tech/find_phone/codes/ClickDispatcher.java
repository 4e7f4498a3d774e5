/*
 * Routes a view click to one of four static handlers, chosen by the index fixed at construction,
 * and passes each one the stored activity, the interstitial manager and the clicked view.
 */
package com.bribeno.tech.find_phone.codes;

import android.view.View;

import com.bribeno.tech.find_phone.Activity.LocationActivity;
import com.bribeno.tech.find_phone.ad.InterstitialManager;

import androidx.appcompat.app.AppCompatActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
  public final AppCompatActivity activity;
  public final InterstitialManager interstitialManager;

    public ClickDispatcher(AppCompatActivity baseActivity, InterstitialManager interstitialManager, int i) {
        this.index = i;
    this.activity = baseActivity;
    this.interstitialManager = interstitialManager;
  }

  @Override
  public final void onClick(View view) {
    int i = this.index;
    InterstitialManager interstitialManager = this.interstitialManager;
    AppCompatActivity baseActivity = this.activity;
    // Indices 0 to 2 open the three code lists of CodesActivity, and any other value goes to
    // LocationActivity. The stored activity must match its branch, or the cast throws
    // ClassCastException.
    switch (i) {
      case 0:
        CodesActivity.openStdCodes((CodesActivity) baseActivity, interstitialManager, view);
        return;
      case 1:
        CodesActivity.openIsdCodes((CodesActivity) baseActivity, interstitialManager, view);
        return;
      case 2:
        CodesActivity.openPinCodes((CodesActivity) baseActivity, interstitialManager, view);
        return;
      default:
        LocationActivity.handleClick((LocationActivity) baseActivity, interstitialManager, view);
        return;
    }
  }
}
