/*
 * Forwards a dialog click to a static StartActivity handler that gets only the dialog and the
 * button, since no activity reference is held.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.DialogInterface;

/* Routes dialog button clicks to the matching static StartActivity handler */
public final class StartDialogFallbackListener implements DialogInterface.OnClickListener {
    public final int action;

    public StartDialogFallbackListener(int act) {
        this.action = act;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        // Only 0 reaches dismissExitDialog; all other values go to dismissPermissionDialog.
        if (action == 0) StartActivity.dismissExitDialog(d, w);
        else StartActivity.dismissPermissionDialog(d, w);
    }
}
