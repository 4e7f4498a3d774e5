/*
 * Handles Don't Allow on the SMS permission dialog by undoing the SMS switch through the
 * activity's own click path.
 */
package common;

import android.app.AlertDialog;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

/**
 * Don't-allow of the SMS permission dialog: SMS announcing cannot work without listener access,
 * so the SMS switch is tapped off again, which also stores it.
 */
public class SmsPermissionDenyClickListener implements View.OnClickListener {
    private final Call_Announcer_Activity activity;
    private final AlertDialog dialog;

    public SmsPermissionDenyClickListener(Call_Announcer_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The flag is cleared before the simulated tap, so the activity's onClick already sees
        // that it is no longer waiting.
        activity.waitingForPermission = false;
        // Passing sms_cardView runs the same branch as a real tap on that card, so toggling and
        // saving stay in one place.
        activity.onClick(activity.sms_cardView);
    }
}
