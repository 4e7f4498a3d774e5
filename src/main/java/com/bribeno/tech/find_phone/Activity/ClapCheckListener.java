package com.bribeno.tech.find_phone.Activity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * One listener is shared by several switches, with kind choosing the handler. Kinds 0 to 2 cast
 * target to ClapToFind: the clap, flash and smart-mode switches. A mismatched target throws
 * ClassCastException.
 */
public final class ClapCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ClapCheckListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ClapToFind.onClapToggled((ClapToFind) callback, compoundButton, z);
                return;
            case 1:
                ClapToFind.onFlashToggled((ClapToFind) callback, compoundButton, z);
                return;
            case 2:
                ClapToFind.onSmartModeToggled((ClapToFind) callback, compoundButton, z);
                return;
        }
    }
}
