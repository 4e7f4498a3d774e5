/*
 * Persists CallSettingActivity's outgoing-call switch through the activity's shared editor.
 */
package listeners;

import android.widget.CompoundButton;

import com.bribeno.tech.find_phone.Activity.CallSettingActivity;

/** Saves CallSettingActivity's outgoing-call switch under "out_call_value". */
public class OutCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;

    public OutCallSwitchListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes through the editor the activity holds, so the change is committed together with
        // anything else pending on that editor.
        activity.preferencesEditor.putBoolean("out_call_value", isChecked).apply();
    }
}
