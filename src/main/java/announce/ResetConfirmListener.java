/*
 * Clears the settings screen's saved announcement values at once and closes the reset dialog.
 */
package announce;

import android.app.Dialog;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/**
 * Yes of the reset dialog: removes the texts, battery threshold, delay and repeat of the settings
 * screen, so every reader falls back to its default, then closes.
 */
public class ResetConfirmListener implements View.OnClickListener {
    private final Call_Setting_Activity activity;
    private final Dialog dialog;

    public ResetConfirmListener(Call_Setting_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.prefsEditor = activity.prefs.edit();
        // Keys are removed rather than set, so each reader's default applies; a new setting on
        // that screen must be added to this list to be reset too.
        for (String key : new String[]{"Before_announcment_pref", "After_announcment_pref", "before_sms_announcment_pref",
                "after_sms_announcment_pref", "battry_precent_pref", "DelaySpeakingOption", "DelayInMilliSeconds", "RepeatSpeakingOption"}) {
            activity.prefsEditor.remove(key);
        }
        activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
