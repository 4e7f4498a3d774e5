package com.bribeno.tech.find_phone.Activity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * One listener is shared by several switches, with kind choosing the handler. Kinds 0 to 2 cast
 * target to ClapToFind, and any other kind casts it to Chip. A mismatched target and kind throws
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
            default:
                // Forwards to the chip's listener field only when one is set. Otherwise the change
                // is dropped.
                Chip chip = (Chip) callback;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.B;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
