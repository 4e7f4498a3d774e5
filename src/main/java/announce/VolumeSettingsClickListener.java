/*
 * Opens VolumeSettingsActivity from the volume row; the index passed in is not kept.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.VolumeSettingsActivity;

/** The volume row: opens the volume settings. */
public class VolumeSettingsClickListener implements View.OnClickListener {
    private final Activity activity;

    public VolumeSettingsClickListener(Activity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, VolumeSettingsActivity.class));
    }
}
