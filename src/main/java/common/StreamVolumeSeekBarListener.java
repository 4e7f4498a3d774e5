/*
 * Links one seek bar on the volume screen to one audio stream. Each instance holds the stream type
 * given at construction and writes the bar's position as that stream's volume.
 */
package common;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.bribeno.tech.find_phone.call_announce.VolumeSettingsActivity;

/** A seek bar of the volume screen: its position is the volume of its audio stream. */
public class StreamVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final VolumeSettingsActivity activity;
    /**
     * An AudioManager stream type constant, such as AudioManager.STREAM_MUSIC.
     */
    private final int stream;

    public StreamVolumeSeekBarListener(VolumeSettingsActivity activity, int stream) {
        this.activity = activity;
        this.stream = stream;
    }

    /**
     * fromUser is ignored, so setting the bar's progress in code also changes the volume. Progress
     * is used directly as the volume index, so the bar's range is taken to be the stream's range.
     * Flags 0 shows no volume UI and plays no sound.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(stream, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
