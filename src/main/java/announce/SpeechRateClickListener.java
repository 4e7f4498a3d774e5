/*
 * Opens ChangeSpeechRateActivity from the speech-rate row.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.ChangeSpeechRateActivity;

/** The speech-rate row: opens the rate list. */
public class SpeechRateClickListener implements View.OnClickListener {
    private final Activity activity;

    public SpeechRateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChangeSpeechRateActivity.class));
    }
}
