/*
 * Handles Allow on the custom SMS permission dialog. It closes that dialog and sends the user to
 * the system's notification-listener access screen.
 */
package common;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

/**
 * Allow of the SMS permission dialog: opens the notification-listener settings with request code
 * 444, which onActivityResult checks.
 */
public class SmsPermissionAllowClickListener implements View.OnClickListener {
    private final Call_Announcer_Activity activity;
    private final AlertDialog dialog;

    public SmsPermissionAllowClickListener(Call_Announcer_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so it is not still showing when the user returns from
        // settings.
        dialog.dismiss();
        // The code 444 must match the one the activity's onActivityResult checks. Changing only
        // one of them leaves the result unhandled.
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 444);
    }
}
