/*
 * Saves the before-caller-name announcement text from the settings activity's edit box and closes
 * its dialog.
 */
package announce;

import android.app.Dialog;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** OK of the before-caller-name dialog: saves the text, then closes. */
public class BeforeCallerOkListener implements View.OnClickListener {
    private final Call_Setting_Activity activity;
    private final Dialog dialog;

    public BeforeCallerOkListener(Call_Setting_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is written as it stands, including empty text, under the before-caller key.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("Before_announcment_pref", activity.beforeCallerEdit.getText().toString());
        activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
