/*
 * Turns a dialog button click into a call to one of three static handlers, picked by the integer
 * action fixed at construction, and forwards the activity, dialog and button unchanged.
 */
package com.bribeno.tech.find_phone.Activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.bribeno.tech.find_phone.utils.Utils;

/* Routes dialog button clicks to the matching handler */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int action;

    public ActivityDialogListener(Activity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Actions 0 and 1 cast the activity to HomeActivity, so they throw ClassCastException for
        // any other activity; every other value goes to Utils.onDialogClick.
        switch (action) {
            case 0: HomeActivity.onPermissionConfirm((HomeActivity) activity, dialog, which); break;
            case 1: HomeActivity.onPermissionCancel((HomeActivity) activity, dialog, which); break;
            default: Utils.onDialogClick(activity, dialog, which); break;
        }
    }
}
