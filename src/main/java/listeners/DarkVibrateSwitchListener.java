/*
 * Reuses VibrateSwitchListener unchanged for the dark theme's vibrate switch.
 */
package listeners;

import com.bribeno.tech.find_phone.Activity.SetActivity;

/** The dark theme's listener: it saves the same key as VibrateSwitchListener. */
public class DarkVibrateSwitchListener extends VibrateSwitchListener {

    public DarkVibrateSwitchListener(SetActivity activity) {
        super(activity);
    }
}
