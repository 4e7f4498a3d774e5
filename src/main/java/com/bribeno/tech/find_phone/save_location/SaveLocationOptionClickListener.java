/*
 * Sends a view click to a static Save_Location_Option_Activity opener, chosen by the option code
 * fixed at construction. Code 0 calls openAddParkingMap, and any other code calls
 * openSavedLocation. The activity registers one listener with code 0 and one with code 1.
 */
package com.bribeno.tech.find_phone.save_location;

import android.view.View;

public final class SaveLocationOptionClickListener
  implements View.OnClickListener
{
  public final int option;
  public final Save_Location_Option_Activity activity;
  
  public SaveLocationOptionClickListener(Save_Location_Option_Activity activity, int option) {
    this.option = option;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    int i = this.option;
    Save_Location_Option_Activity target = this.activity;
    switch (i)
    {
      case 0: 
        Save_Location_Option_Activity.openAddParkingMap(target, view);
        break;
      default: 
        Save_Location_Option_Activity.openSavedLocation(target, view);
    }
  }
}
