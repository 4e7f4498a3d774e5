/*
 * Forwards a switch's checked change to a handler picked by the kind number given when it was
 * built. Only kind 1, the sound switch, has a handler.
 */
package toggles;

import android.widget.CompoundButton;

import com.bribeno.tech.find_phone.Activity.SetActivity;

import listeners.SoundSwitchListener;

/** The dark theme's switch listener, with kind choosing the handler: 1 is the sound switch. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final SetActivity activity;
    public final int kind;

    public CheckedChangeHandler(SetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A new SoundSwitchListener is made for each change and not kept. Any kind other than 1
        // makes the change do nothing.
        if (kind == 1) {
            new SoundSwitchListener(activity).onCheckedChanged(compoundButton, isChecked);
        }
    }
}
