/*
 * Robolectric tests for the settings screen and the full-screen alarm. The first test opens
 * SetActivity, flips each switch and moves the volume bar. It then checks the default preferences,
 * the music volume and the start or stop of ClapService, and reopens the screen in the dark theme
 * to see the saved state restored. The second test saves all three alarm options and opens
 * ShowFullScreenActivity against a fake camera, vibrator and media player. It checks that the stop
 * button ends each of them.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.ClapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ClapSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, where the screen's listeners write their keys and where the test
     * seeds the theme and alarm options.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Flips the switch rather than setting a fixed value, so the same helper turns options on in
     * the first pass and off in the second. setChecked fires the switch's listener.
     */
    private static void toggle(SetActivity activity, int id) {
        SwitchCompat view = activity.findViewById(id);
        view.setChecked(!view.isChecked());
    }

    @Test
    public void switchesAndVolumeAreSavedShownAgainAndStartTheClapService() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity activity = controller.get();
        // Opening the screen with nothing saved sets music to half its maximum. max / 2 truncates
        // like the listener's cast, so with a maximum of 15 both give 7.
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        toggle(activity, R.id.toggle_flash_btn);
        toggle(activity, R.id.toggle_vibrate_btn);
        toggle(activity, R.id.toggle_volume_btn);
        toggle(activity, R.id.toggle_activate_btn);
        ((SeekBar) activity.findViewById(R.id.seek_bar_voloum)).setProgress(100);
        assertTrue(prefs.getBoolean("flash_key", false) && prefs.getBoolean("vibration_key", false)
                && prefs.getBoolean("sound_key", false) && prefs.getBoolean("toggle_key", false));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Turning the activate switch on starts ClapService. Robolectric only records the start
        // intent, which is read here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClapService.class.getName(), started.getComponent().getClassName());
        controller.pause().stop().destroy();

        // reopened in the dark theme: the saved state shows, and its listeners save the same keys
        prefs.edit().putBoolean("change_theme_key", true).commit();
        // Volume is zeroed so that reaching the maximum again after reopening proves the saved
        // progress of 100 is applied anew.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        SetActivity reopened = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.toggle_activate_btn)).isChecked());
        assertEquals(100, ((SeekBar) reopened.findViewById(R.id.seek_bar_voloum)).getProgress());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        toggle(reopened, R.id.toggle_flash_btn);
        toggle(reopened, R.id.toggle_vibrate_btn);
        toggle(reopened, R.id.toggle_volume_btn);
        toggle(reopened, R.id.toggle_activate_btn);
        // Each key defaults to true here, so a key that was never written fails the check as well
        // as one left on.
        assertFalse(prefs.getBoolean("flash_key", true) || prefs.getBoolean("vibration_key", true)
                || prefs.getBoolean("sound_key", true) || prefs.getBoolean("toggle_key", true));
        // Turning the activate switch off stops ClapService.
        assertEquals(ClapService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void alarmFlashesVibratesAndLoopsUntilStopped() {
        // Every media source gets a known 1000 ms duration with no preparation delay, so the
        // alarm's player can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowCameraManager camera = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE));
        // Camera "0" must exist for the torch mode to be switched and read back.
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // commit() writes synchronously, so the options are in place before the activity reads
        // them during setup.
        prefs.edit().putBoolean("flash_key", true).putBoolean("vibration_key", true).putBoolean("sound_key", true).commit();

        ActivityController<ShowFullScreenActivity> controller = Robolectric.buildActivity(ShowFullScreenActivity.class).setup();
        ShowFullScreenActivity activity = controller.get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // isRunning is a static flag, set while the alarm screen is up and cleared by the stop
        // button.
        assertTrue(ShowFullScreenActivity.isRunning);
        assertNull(activity.getSupportActionBar());
        assertTrue(camera.getTorchMode("0"));
        assertTrue(vibrator.isVibrating());
        // The vibration pattern repeats from index 1 instead of playing once.
        assertEquals(1, vibrator.getRepeat());
        assertTrue(activity.mp.isPlaying() && activity.mp.isLooping());

        // The stop button must switch off the torch, the vibrator and the sound, clear the flag
        // and finish the screen in one click.
        activity.findViewById(R.id.stop).performClick();
        assertFalse(camera.getTorchMode("0"));
        assertFalse(vibrator.isVibrating());
        assertFalse(activity.mp.isPlaying());
        assertFalse(ShowFullScreenActivity.isRunning);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the screen releases the player, which moves to the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
    }
}
