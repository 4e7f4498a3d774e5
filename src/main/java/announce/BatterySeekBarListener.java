/*
 * Follows the battery dialog's seek bar and keeps the activity's threshold, its two labels and the
 * saved pref in step with the bar.
 */
package announce;

import android.widget.SeekBar;

import com.bribeno.tech.find_phone.call_announce.Call_Setting_Activity;

/** The battery dialog's seek bar: shows and saves the threshold below which nothing is announced. */
public class BatterySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final Call_Setting_Activity activity;

    public BatterySeekBarListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Kept on the activity as well, so its other code reads the current value without going
        // back to prefs.
        activity.batteryThreshold = progress;
        // For a progress of 20 this reads "No announcement on less than 20%", and the percent
        // label shows "20%".
        activity.batteryMessageText.setText("No announcement on less than " + progress + "%");
        activity.batteryPercentText.setText(progress + "%");
        // Saved on every change rather than at the end of a drag, so closing the dialog mid-drag
        // still keeps the last value.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putInt("battry_precent_pref", progress);
        activity.prefsEditor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
