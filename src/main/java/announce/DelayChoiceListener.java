/*
 * Handles a pick in the delay list: the position and its matching delay are saved together, then
 * the activity's choice dialog closes.
 */
package announce;

import android.content.DialogInterface;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** The delay list: saves the chosen position and its delay in milliseconds, then closes. */
public class DelayChoiceListener implements DialogInterface.OnClickListener {
    /** The delay of each position of the list: none, then 2 to 6 seconds. */
    static final int[] DELAYS = {0, 2000, 3000, 4000, 5000, 6000};
    private final Call_Setting_Activity activity;

    public DelayChoiceListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefsEditor = activity.prefs.edit();
        // The position is kept so the list can show the same choice when opened again.
        activity.prefsEditor.putInt("DelaySpeakingOption", which);
        // which indexes DELAYS, so the list must have exactly these six entries in this order;
        // picking position 2 stores 3000.
        activity.prefsEditor.putInt("DelayInMilliSeconds", DELAYS[which]);
        activity.prefsEditor.apply();
        // Closes the dialog the activity holds in choiceDialog, not the one passed in.
        activity.choiceDialog.dismiss();
    }
}
