/*
 * Persists CallSettingActivity's incoming-call switch through the activity's shared editor.
 */
package listeners;

import android.widget.CompoundButton;

import com.bribeno.tech.find_phone.Activity.CallSettingActivity;

/** Saves CallSettingActivity's incoming-call switch under "in_call_value". */
public class InCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;

    public InCallSwitchListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes through the editor the activity holds, so the change is committed together with
        // anything else pending on that editor.
        activity.preferencesEditor.putBoolean("in_call_value", isChecked).apply();
    }
}
