/*
 * Connects the stop button on ShowFullScreenActivity to that activity's Back handling.
 */
package listeners;

import android.view.View;

import com.bribeno.tech.find_phone.Activity.ShowFullScreenActivity;

/** The stop button does what Back does: it ends the sound, the torch and the vibration and leaves. */
public final class StopClickListener implements View.OnClickListener {
    public final ShowFullScreenActivity activity;

    public StopClickListener(ShowFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calling onBackPressed keeps the stop logic in one place: any change to Back also changes
        // the stop button.
        activity.onBackPressed();
    }
}
