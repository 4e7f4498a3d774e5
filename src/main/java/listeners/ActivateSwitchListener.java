/*
 * Connects the clap-detection switch on SetActivity to ClapService, saving its state and starting
 * or stopping the service.
 */
package listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.bribeno.tech.find_phone.Activity.SetActivity;
import com.bribeno.tech.find_phone.utils.ClapService;

/** Saves "toggle_key" and starts or stops the clap detector, ClapService. */
public final class ActivateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetActivity activity;

    public ActivateSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is saved before the service is started or stopped, so the preference matches
        // the switch even if starting fails.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("toggle_key", isChecked).apply();
        Intent intent = new Intent(activity, ClapService.class);
        if (isChecked) {
            // startForegroundService obliges the started service to call startForeground soon
            // after, or the system stops it.
            ContextCompat.startForegroundService(activity, intent);
        } else {
            activity.stopService(intent);
        }
    }
}
