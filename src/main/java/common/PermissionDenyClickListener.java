/*
 * Handles the negative button of the announcer's permission rationale, which only closes the
 * dialog.
 */
package common;

import android.content.DialogInterface;

import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

/** "DONT ALLOW" of the announcer's permission rationale: closes it. */
public class PermissionDenyClickListener implements DialogInterface.OnClickListener {

    public PermissionDenyClickListener(Call_Announcer_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No permission is requested and no setting is changed, so the feature stays off until the
        // user is asked again.
        dialog.dismiss();
    }
}
