/*
 * Handles a pick in the repeat list: it saves the chosen position and closes the activity's choice
 * dialog.
 */
package announce;

import android.content.DialogInterface;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** The repeat list: saves the chosen position, then closes. */
public class RepeatChoiceListener implements DialogInterface.OnClickListener {
    private final Call_Setting_Activity activity;

    public RepeatChoiceListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefsEditor = activity.prefs.edit();
        // Only the position is saved; how the announcing code turns it into a repeat count is left
        // to that code.
        activity.prefsEditor.putInt("RepeatSpeakingOption", which);
        activity.prefsEditor.apply();
        activity.choiceDialog.dismiss();
    }
}
