/*
 * Sends a view click to a static CheeckSavedLocation handler, chosen by the option code given at
 * construction. Code 0 calls onDeleteClick, and every other value calls onRouteClick. Both get the
 * stored activity and the clicked view.
 */
package com.bribeno.tech.find_phone.save_location;

import android.view.View;

public final class CheeckSavedLocationClickListener
        implements View.OnClickListener
{
  public final int option;
  public final CheeckSavedLocation activity;
  
  public CheeckSavedLocationClickListener(CheeckSavedLocation activity, int option) {
    this.option = option;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    int i = this.option;
    CheeckSavedLocation target = this.activity;
    switch (i)
    {
      case 0:
        CheeckSavedLocation.onDeleteClick(target, view);
        return;
      default:
        CheeckSavedLocation.onRouteClick(target, view);
    }
  }
}
