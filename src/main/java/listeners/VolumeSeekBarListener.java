/*
 * Reacts to each change of a seek bar's position by saving it in the default preferences and then
 * setting the music stream's volume from it. The touch-start and touch-stop callbacks do nothing.
 */
package listeners;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.bribeno.tech.find_phone.Activity.SetActivity;

/**
 * Saves the seek bar's position under "seekBar" and "progress" (strings, as SetActivity reads them)
 * and sets the media volume to that percentage of its maximum.
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SetActivity activity;

    public VolumeSeekBarListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both keys get the same value as text, and fromUser is ignored, so a position set from
        // code is saved and applied the same way as a drag.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("seekBar", String.valueOf(progress))
                .putString("progress", String.valueOf(progress))
                .apply();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Progress is treated as a percentage and the product is truncated. With progress 50 and a
        // maximum of 15, the volume becomes (int) 7.5 = 7. Flags 0 changes it without showing the
        // system volume panel.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                (int) ((progress / 100f) * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
