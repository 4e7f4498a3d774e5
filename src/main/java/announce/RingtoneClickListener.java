/*
 * Opens MySharedPreferences, the sound preferences screen, from the ringtone row; the index passed
 * in is not kept.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.MySharedPreferences;

/** The ringtone row: opens the ringtone, notification and alarm sound preferences. */
public class RingtoneClickListener implements View.OnClickListener {
    private final Activity activity;

    public RingtoneClickListener(Activity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the owning activity, so back returns to the row list.
        activity.startActivity(new Intent(activity, MySharedPreferences.class));
    }
}
