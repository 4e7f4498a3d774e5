/*
 * Reuses FlashSwitchListener unchanged for the dark theme's switch.
 */
package listeners;

import com.bribeno.tech.find_phone.Activity.SetActivity;

/** The dark theme's listener: it saves the same key as FlashSwitchListener. */
public class DarkFlashSwitchListener extends FlashSwitchListener {

    public DarkFlashSwitchListener(SetActivity activity) {
        super(activity);
    }
}
