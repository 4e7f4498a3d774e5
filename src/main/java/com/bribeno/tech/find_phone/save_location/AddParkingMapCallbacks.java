package com.bribeno.tech.find_phone.save_location;

import android.location.Location;
import android.view.MenuItem;

import j.q2_2;

import x4.h_2;

/**
 * One object serves as both the location callback and the layer-menu handler, forwarding to
 * AddParkingMap. The location argument is cast to Location, so any other type throws
 * ClassCastException.
 */
public final class AddParkingMapCallbacks implements q2_2, h_2 {
    public final AddParkingMap activity;

    public AddParkingMapCallbacks(AddParkingMap activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object location) {
        AddParkingMap.onLocationReady(activity, (Location) location);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return AddParkingMap.onLayerItemSelected(activity, item);
    }
}
