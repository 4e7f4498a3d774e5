package com.bribeno.tech.find_phone.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Holds the ClapToFind it was created with, and the field never changes.
 * Slider moves go to its frequency handler.
 */
public final class ClapToFindRef implements Slider.OnChangeListener {
    public final ClapToFind clapToFind;

    public ClapToFindRef(ClapToFind clapToFind) {
        this.clapToFind = clapToFind;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        ClapToFind.onFrequencyChanged(clapToFind, value);
    }
}
