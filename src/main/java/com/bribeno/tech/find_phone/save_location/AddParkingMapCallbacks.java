/*
 * Turns two listener interfaces into calls on AddParkingMap's static handlers, passing the
 * activity given at construction as the first argument. A successful location lookup calls
 * onLocationReady. A popup menu click calls onLayerItemSelected, and its boolean comes back
 * unchanged, so that handler alone decides whether the click counts as consumed.
 */
package com.bribeno.tech.find_phone.save_location;

import android.location.Location;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One object serves as both the location callback and the layer-menu handler, forwarding to
 * AddParkingMap.
 */
public final class AddParkingMapCallbacks implements PopupMenu.OnMenuItemClickListener, OnSuccessListener<Location> {
    public final AddParkingMap activity;

    public AddParkingMapCallbacks(AddParkingMap activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Location location) {
        AddParkingMap.onLocationReady(activity, location);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return AddParkingMap.onLayerItemSelected(activity, item);
    }
}
