/*
 * Sends a view click to one of three static AddParkingMap handlers, chosen by the option code
 * fixed at construction. Code 0 calls onAddParkingClick and code 1 calls onSaveParkingClick. Every
 * other value, negative ones included, falls through to onCancelParkingClick.
 */
package com.bribeno.tech.find_phone.save_location;

import android.view.View;

public final class AddParkingMapClickListener
  implements View.OnClickListener
{
  public final int option;
  public final AddParkingMap activity;
  
  public AddParkingMapClickListener(AddParkingMap activity, int option) {
    this.option = option;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    int i = this.option;
    AddParkingMap target = this.activity;
    switch(i) {
      case 0:
        AddParkingMap.onAddParkingClick(target, view);
        return;
      case 1:
        AddParkingMap.onSaveParkingClick(target, view);
        return;
      default:
        AddParkingMap.onCancelParkingClick(target, view);
    }
  }
}
