/*
 * Stores a switch's checked state as the boolean "vibration_key" in the default shared
 * preferences, using the activity only as the context that locates them.
 */
package listeners;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.bribeno.tech.find_phone.Activity.SetActivity;

/** Saves the switch of SetActivity under "vibration_key" in the default preferences. */
public class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetActivity activity;

    public VibrateSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply() changes the in-memory preferences at once and writes to disk later, so a read
        // right after the toggle already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("vibration_key", isChecked).apply();
    }
}
