/*
 * Connects the ALLOW button of the announcer's permission-rationale dialog back to the activity
 * that asks for permissions.
 */
package common;

import android.content.DialogInterface;

import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

/**
 * "ALLOW" of the announcer's permission rationale: asks for the contacts and phone-state
 * permissions again.
 */
public class PermissionAllowClickListener implements DialogInterface.OnClickListener {
    private final Call_Announcer_Activity activity;

    public PermissionAllowClickListener(Call_Announcer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Hands the whole request back to the activity. Which permissions are asked for, and the
        // handling of the result, live there.
        activity.requestRequiredPermissions();
    }
}
