/*
 * Opens AnnounmentSettingsActivity from the row it is set on; the index passed to the constructor
 * is not kept.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.AnnounmentSettingsActivity;

/** The announcement-settings row: opens the speech settings. */
public class AnnouncementSettingsClickListener implements View.OnClickListener {
    private final Activity activity;

    public AnnouncementSettingsClickListener(Activity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity that owns the row starts the screen, so back returns to it.
        activity.startActivity(new Intent(activity, AnnounmentSettingsActivity.class));
    }
}
