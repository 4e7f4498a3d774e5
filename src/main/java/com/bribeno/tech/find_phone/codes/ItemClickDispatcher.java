/*
 * Routes a list item click to one of three static handlers, chosen by the index fixed at
 * construction. The stored activity and interstitial manager are passed along with the adapter
 * view, clicked row, position and id, all unchanged.
 */
package com.bribeno.tech.find_phone.codes;

import android.view.View;
import android.widget.AdapterView;

import com.bribeno.tech.find_phone.ad.InterstitialManager;

import androidx.appcompat.app.AppCompatActivity;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
  public final int index;
  public final AppCompatActivity activity;
  public final InterstitialManager interstitialManager;

  public ItemClickDispatcher(AppCompatActivity baseActivity, InterstitialManager interstitialManager, int i) {
      this.index = i;
    this.activity = baseActivity;
    this.interstitialManager = interstitialManager;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
    int i2 = this.index;
    AppCompatActivity baseActivity = this.activity;
    // Index 0 needs a DistrictActivity, 1 a PinCodeActivity, and any other index a PlaceActivity;
    // a stored activity of another class makes the cast throw.
    switch (i2) {
      case 0:
        DistrictActivity.openPlace((DistrictActivity) baseActivity, interstitialManager, adapterView, view, i, j);
        return;
      case 1:
        PinCodeActivity.openDistricts((PinCodeActivity) baseActivity, interstitialManager, adapterView, view, i, j);
        return;
      default:
        PlaceActivity.openPostOffices((PlaceActivity) baseActivity, interstitialManager, adapterView, view, i, j);
        return;
    }
  }
}
