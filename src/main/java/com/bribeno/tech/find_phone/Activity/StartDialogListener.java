/*
 * Forwards a dialog click, with the StartActivity captured at construction, to one of two static
 * handlers selected by a fixed action code.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.DialogInterface;

/* Routes dialog button clicks to the matching StartActivity handler */
public final class StartDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;
    public final int action;

    public StartDialogListener(StartActivity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        // Action 0 calls exitApp; any other value calls requestPermissionsAgain, so no code leaves
        // a click unhandled.
        if (action == 0) StartActivity.exitApp(activity, d, w);
        else StartActivity.requestPermissionsAgain(activity, d, w);
    }
}
