/*
 * Saves the before-SMS announcement text from the settings activity's edit box and closes its
 * dialog.
 */
package announce;

import android.app.Dialog;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** OK of the before-SMS dialog: saves the text, then closes. */
public class BeforeSmsOkListener implements View.OnClickListener {
    private final Call_Setting_Activity activity;
    private final Dialog dialog;

    public BeforeSmsOkListener(Call_Setting_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Same prefs and pattern as the other text dialogs, under the before-SMS key.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("before_sms_announcment_pref", activity.beforeSmsEdit.getText().toString());
        activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
