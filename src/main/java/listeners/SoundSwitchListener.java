/*
 * Persists SetActivity's sound switch to the default preferences, the file PrefsHelper reads.
 */
package listeners;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.bribeno.tech.find_phone.Activity.SetActivity;

/** Saves the switch of SetActivity under "sound_key" in the default preferences. */
public class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetActivity activity;

    public SoundSwitchListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply writes in the background, so the call returns before the value reaches the file.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sound_key", isChecked).apply();
    }
}
