/*
 * Saves the after-SMS announcement text from the settings activity's edit box and closes its
 * dialog.
 */
package announce;

import android.app.Dialog;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** OK of the after-SMS dialog: saves the text, then closes. */
public class AfterSmsOkListener implements View.OnClickListener {
    private final Call_Setting_Activity activity;
    private final Dialog dialog;

    public AfterSmsOkListener(Call_Setting_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Writes to the same prefs as the other dialogs, under the after-SMS key.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("after_sms_announcment_pref", activity.afterSmsEdit.getText().toString());
        activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
