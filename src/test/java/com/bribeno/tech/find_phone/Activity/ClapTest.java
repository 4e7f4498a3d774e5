/*
 * Robolectric tests for clap detection. setUp feeds the microphone a synthetic sine tone whose
 * pitch each test sets through toneHz, so ClapService's detection thread hears a chosen frequency,
 * and await polls for what that thread does. The tests cover the settings screen, the service
 * opening AlertActivity and stopping itself on a high tone, and no alert for a low tone or for
 * silence. They also cover detection ending with the service, the contacts screen still loading
 * while the service listens, and the alert's sound and torch.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.ClapService;
import com.bribeno.tech.find_phone.utils.Utils;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ClapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ClapToFind and ClapService keep their options in the Utils.MY_PREF file, not in the default
     * preferences.
     */
    private SharedPreferences prefs;
    /** The tone the fake microphone plays, in Hz; 0 is silence. */
    private volatile double toneHz;

    @Before
    public void setUp() {
        prefs = app.getSharedPreferences(Utils.MY_PREF, Context.MODE_PRIVATE);
        // Granted so the service may record from the fake source set up below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each read fills the buffer with a sine of amplitude 16000 at a 44100 Hz sample rate.
        // sample keeps counting across reads so the wave stays continuous; for example, 5000 Hz
        // gives about 8.8 samples per cycle.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    data[offset + i] = (short) (toneHz == 0 ? 0 : 16000 * Math.sin(2 * Math.PI * toneHz * sample / 44100));
                }
                try {
                    // The 5 ms pause paces the reads and gives tests time to change toneHz. toneHz
                    // is volatile so the detection thread sees each new value.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the reading thread can still notice it was
                    // asked to stop.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the fake source so no later test reads from it.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Fakes the running-services list, because Robolectric records a started service without
     * running it.
     */
    private void setClapServiceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ClapService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    @Test
    public void clapSwitchStartsAndStopsTheServiceAndIsShownOnReopening() {
        ActivityController<ClapToFind> controller = Robolectric.buildActivity(ClapToFind.class).setup();
        ClapToFind activity = controller.get();
        // With nothing saved, the screen shows a frequency of 2200 Hz, formatted with one decimal
        // place.
        assertEquals("2200.0 Hz", ((TextView) activity.findViewById(R.id.txt_frequency)).getText().toString());

        // Tapping the card, not the switch, turns clap detection on and starts the service.
        activity.findViewById(R.id.card_clap_to_find).performClick();
        assertTrue(prefs.getBoolean(Utils.ENABLE_CLAP, false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClapService.class.getName(), started.getComponent().getClassName());

        // The service is reported running before the switch goes off, and stopping it is then
        // checked below.
        setClapServiceRunning(true);
        ((SwitchCompat) activity.findViewById(R.id.switch_clap_to_find)).setChecked(false);
        assertFalse(prefs.getBoolean(Utils.ENABLE_CLAP, true));
        assertEquals(ClapService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        ((SwitchCompat) activity.findViewById(R.id.switch_smart_mode)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.switch_enable_flash)).setChecked(false);
        ((Slider) activity.findViewById(R.id.slider_set_frequency)).setValue(4);
        assertTrue(prefs.getBoolean(Utils.SMART_MODE, false));
        assertFalse(prefs.getBoolean(Utils.ENABLE_FLASH, true));
        // Slider value 4 is saved as 2500 Hz, and the label follows the change.
        assertEquals(2500, prefs.getInt(Utils.CLAP_FREQUENCY, 0));
        assertEquals("2500.0 Hz", ((TextView) activity.findViewById(R.id.txt_frequency)).getText().toString());
        controller.pause().stop().destroy();

        // A fresh screen must read all three saved options back.
        ClapToFind reopened = Robolectric.buildActivity(ClapToFind.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.switch_clap_to_find)).isChecked());
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.switch_smart_mode)).isChecked());
        assertEquals(4f, ((Slider) reopened.findViewById(R.id.slider_set_frequency)).getValue(), 0f);
    }

    /** Waits up to millis for the detection thread to make condition true. */
    static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        // Polls every 20 ms until the deadline and then evaluates once more, so a condition met at
        // the last moment still counts. It returns false on timeout instead of failing, and
        // ContactsTest uses it too.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private Intent awaitAlert(long millis) throws InterruptedException {
        // Waiting only peeks; the intent is then taken off the queue. Null means no activity
        // started within millis.
        await(() -> shadowOf(app).peekNextStartedActivity() != null, millis);
        return shadowOf(app).getNextStartedActivity();
    }

    private ServiceController<ClapService> startService() {
        // commit() makes the switch visible before the service is created and reads it.
        prefs.edit().putBoolean(Utils.ENABLE_CLAP, true).commit();
        // startCommand(0, 1) delivers one start with no flags and start id 1.
        ServiceController<ClapService> controller = Robolectric.buildService(ClapService.class).create().startCommand(0, 1);
        // The service must go to the foreground with a notification as soon as it starts.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        return controller;
    }

    @Test
    public void twoBurstsAboveTheSetFrequencyOpenTheAlertAndStopTheService() throws Exception {
        // 5000 Hz lies well above the 2200 Hz shown by default.
        toneHz = 5000;
        ServiceController<ClapService> controller = startService();
        Intent alert = awaitAlert(5000);
        assertNotNull(alert);
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("Hey I'm Here", alert.getStringExtra(Utils.ALERT_TYPE));
        // The service stops itself on the detection thread, so this is awaited rather than read at
        // once. The service also switches detection off in the preferences.
        assertTrue(await(() -> shadowOf(controller.get()).isStoppedBySelf(), 1000));
        assertFalse(prefs.getBoolean(Utils.ENABLE_CLAP, true));
    }

    @Test
    public void silenceOrAToneBelowTheSettingDoesNotAlert() throws Exception {
        // The threshold is raised to 2600 Hz, so a 1500 Hz tone and then silence must both pass
        // without an alert.
        prefs.edit().putInt(Utils.CLAP_FREQUENCY, 2600).commit();
        toneHz = 1500;
        ServiceController<ClapService> controller = startService();
        assertNull(awaitAlert(1000));
        toneHz = 0;
        assertNull(awaitAlert(300));
        // Destroying the service ends detection so its thread does not keep reading into later
        // tests.
        controller.destroy();
    }

    @Test
    public void stoppingTheServiceEndsDetection() throws Exception {
        ServiceController<ClapService> controller = startService();
        // The short pause lets detection start on silence before the service is destroyed; only
        // then does the loud tone play.
        Thread.sleep(100);
        controller.destroy();
        toneHz = 5000;
        assertNull(awaitAlert(1000));
    }

    @Test
    public void contactsOpenedFromHomeStillLoadWhileTheServiceListens() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // rows is the shared static that ContactsTest's provider reads, here one name and one
        // number.
        ContactsTest.rows = new String[]{"Anna", "555 0101"};
        // Registers that provider under the contacts authority, so the screen's query reaches it.
        Robolectric.buildContentProvider(ContactsTest.PhoneProvider.class).create(ContactsContract.AUTHORITY);
        ServiceController<ClapService> service = startService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.number_location).performClick();
        // Two seconds of fake time let the home screen's delayed launch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get().findViewById(R.id.contacts_list);
        // The main looper is idled inside the poll, since the contacts load posts its result to
        // the main thread while detection runs on its own thread.
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter() != null;
        }, 3000));
        assertEquals(1, list.getAdapter().getCount());
        service.destroy();
    }

    @Test
    public void alertRingsLoudBlinksTheTorchAndStops() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraManager shadowCamera = shadowOf(cameraManager);
        shadowCamera.addCamera("0", characteristics);
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ringer starts silent, so the checks below show the alert switching it to normal and
        // raising the ring stream to its maximum.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        Intent intent = new Intent(app, AlertActivity.class).putExtra(Utils.ALERT_TYPE, "Hey I'm Here");
        ActivityController<AlertActivity> controller = Robolectric.buildActivity(AlertActivity.class, intent).setup();
        AlertActivity activity = controller.get();
        assertEquals("Hey I'm Here", ((TextView) activity.findViewById(R.id.txt_alert_message)).getText().toString());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), audioManager.getStreamVolume(AudioManager.STREAM_RING));
        // The player is read from the activity's mediaPlayer field after setup has started it.
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // On the ring stream that was raised, not the media stream
        assertEquals(AudioManager.STREAM_RING, player.getAudioAttributes().getVolumeControlStream());
        // 75 when nothing is saved: 1 - log(25)/log(100)
        assertEquals(1 - Math.log(25) / Math.log(100), player.getLeftVolume(), 0.001);

        // The torch blinks on a timer, so the test waits until it is seen on.
        assertTrue(await(() -> shadowCamera.getTorchMode("0"), 1000));

        // Stopping must halt the player, leave the torch off and finish the screen.
        activity.findViewById(R.id.btn_stop_alarm).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertFalse(shadowCamera.getTorchMode("0"));
        assertTrue(activity.isFinishing());
    }
}
