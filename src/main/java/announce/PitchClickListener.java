/*
 * Opens ChangeSpeechPitchActivity from the pitch row.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.ChangeSpeechPitchActivity;

/** The pitch row: opens the pitch list. */
public class PitchClickListener implements View.OnClickListener {
    private final Activity activity;

    public PitchClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the current activity, so back returns here.
        activity.startActivity(new Intent(activity, ChangeSpeechPitchActivity.class));
    }
}
