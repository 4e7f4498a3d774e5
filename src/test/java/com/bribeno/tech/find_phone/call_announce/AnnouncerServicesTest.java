/*
 * Drives the app's announcer services under Robolectric the way the system would: a phone-state
 * broadcast or a posted notification leads to a started-service intent, the test builds that
 * service and fires its speech engine's init callback, then checks what was spoken, the ring
 * volume, the sensor listeners and whether the service stopped itself. All tests share one
 * preferences file, "SpeakCallerName", which each test fills before it triggers a service. They
 * also share a fake contacts provider that knows one number and an accelerometer registered with
 * the sensor manager. setUp runs before each test and clears the preferences held by
 * AppPreferences.instance.
 */
package com.bribeno.tech.find_phone.call_announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.SpannableString;

import com.bribeno.tech.find_phone.QueryOnlyProvider;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.MyServiceForCall;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.MyserviceNotification;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.ServiceForSMS;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.ServiceNotificationForSMS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import common.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The audio manager is read to check the ring volume: it is set to 5 before a call, expected
     * at 1 while the caller is announced, and back at 5 afterwards.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Opened anew in setUp for each test, after the AppPreferences reset.
     */
    private SharedPreferences prefs;
    /**
     * The accelerometer is added to this sensor manager in setUp so the services can listen to it;
     * tests feed it shake events and expect its listener list to be empty after destroy.
     */
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** The contacts: one number, 5550100, is Alice's. */
    public static class Contacts extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name"});
            if (uri.getLastPathSegment().equals("5550100")) {
                cursor.addRow(new Object[]{"Alice"});
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        // Clears what AppPreferences.instance holds, so each test starts with the preferences file
        // opened on the next line.
        AppPreferences.instance.preferences = null;
        prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // Only languages added here pass the shadow engine's availability check; Hindi is added in
        // one test, and French never, which the installer test relies on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Lookups through the contacts authority now reach the Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // A sticky battery broadcast at level 50, so a battery-status read made through a null
        // receiver gets a value.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        shadowOf(sensors).addSensor(accelerometer);
    }

    /**
     * Sends the phone-state broadcast and returns the next service intent the app started, or null
     * when none was started; tests use null to show that a broadcast started nothing.
     */
    private Intent phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Receivers run on the main looper, so without this idle the broadcast would not have been
        // handled yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes the intent it returns from the queue of started services, so one
        // broadcast is matched to one intent.
        return shadowOf(app).getNextStartedService();
    }

    /** Starts the service the way the system would and tells it that its engine is ready. */
    private static <T extends android.app.Service> ServiceController<T> start(Class<T> type, Intent intent) {
        // Runs onCreate and then onStartCommand with flags 0 and start id 1.
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        // Robolectric's shadow engine never calls the init listener by itself, so it is called
        // here with SUCCESS; every service passed in must keep its engine in a field named tts.
        TextToSpeech tts = ReflectionHelpers.getField(controller.get(), "tts");
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return controller;
    }

    @Test
    public void ringingAnnouncesTheCallerAsSetWithTheRingtoneLoweredAndIdleStopsIt() throws Exception {
        // The "hin" value of key1 below is asked for as the speech language, so Hindi voice data
        // must be marked available.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        // Before text, contact name and after text are joined by single spaces into "Hello Alice
        // is calling"; rate 1.5 and pitch 0.8 reach the engine as 150 and 80; repeat 2 with a 3000
        // ms delay gives two announcements 3 s apart.
        prefs.edit().putString("Before_announcment_pref", "Hello").putString("After_announcment_pref", "is calling")
                .putFloat("rate", 1.5f).putFloat("pitch", 0.8f).putString("key1", "hin")
                .putInt("RepeatSpeakingOption", 2).putInt("DelayInMilliSeconds", 3000).commit();
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        // A ringing state with a known number must start MyServiceForCall.
        Intent intent = phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        assertEquals(MyServiceForCall.class.getName(), intent.getComponent().getClassName());
        ServiceController<MyServiceForCall> controller = start(MyServiceForCall.class, intent);
        MyServiceForCall service = controller.get();
        ShadowTextToSpeech tts = shadowOf(service.tts);
        assertEquals("Hello Alice is calling", tts.getLastSpokenText());
        // The engine keeps its rate and pitch in its mParams bundle as percentages, so 1.5 × 100 =
        // 150 and 0.8 × 100 = 80.
        Bundle params = ReflectionHelpers.getField(service.tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(80, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals("hin", tts.getCurrentLanguage().getISO3Language());
        // While the caller is announced, the ring volume is expected down from 5 to 1.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        // " 2 " announcements, the second after the delay; once it is spoken the service stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        // At 2999 ms the repeat has not fired yet, so one utterance was spoken and the service
        // still runs.
        assertEquals(1, tts.getSpokenTextList().size());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // One more millisecond reaches the 3000 ms delay: the second utterance is spoken and the
        // service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, tts.getSpokenTextList().size());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // An idle state starts no service but must stop the call service.
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        assertEquals(MyServiceForCall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        // Destroying the service must unregister its sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        // The ring volume from before the first announcement comes back, 3 s later.
        for (int i = 0; i < 50 && audio.getStreamVolume(AudioManager.STREAM_RING) != 5; i++) {
            Thread.sleep(100);
        }
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));

        // 5550199 has no contact row, so the announcement puts "an unknown" where the name would
        // go, between the same before and after texts.
        MyServiceForCall unknown = start(MyServiceForCall.class, phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550199")).get();
        assertEquals("Hello an unknown  is calling", shadowOf(unknown.tts).getLastSpokenText());
        // Picking up, shown by the offhook state, stops the service just as idle does.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertEquals(MyServiceForCall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void ringingStartsNoSecondCallServiceWhileOneRuns() {
        // The AnnounceCallActive flag is set and the running-services list already holds
        // MyServiceForCall; with both in place, ringing must start nothing.
        prefs.edit().putInt("AnnounceCallActive", 1).commit();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyServiceForCall.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100"));
    }

    @Test
    public void withCallLogAccessTheRingingCopyWithoutTheNumberChangesNothingInEitherOrder() {
        // With call-log access, ringing can be broadcast once without the number and once with it;
        // only the copy with the number may start the service, whichever copy comes first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_RINGING, null));
        Intent intent = phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        assertNull(phoneState(TelephonyManager.EXTRA_STATE_RINGING, null));
        MyServiceForCall service = start(MyServiceForCall.class, intent).get();
        assertTrue(shadowOf(service.tts).getLastSpokenText().contains("Alice"));
    }

    private static StatusBarNotification posted(String pkg, CharSequence title, CharSequence text) {
        // Title and text go into the extras keys "android.title" and "android.text", which the
        // notification listener reads for the sender and the message.
        Notification notification = new Notification();
        notification.extras.putCharSequence("android.title", title);
        notification.extras.putCharSequence("android.text", text);
        // Id 1, no tag, uid and pid 0, post time 0, for the current user.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    @Test
    public void aMessageNotificationIsAnnouncedAndShakingStopsIt() {
        // With sms and sender_contact on, the message is spoken as before text, sender, after text
        // and message text: "Message from Bob saying See you at six".
        prefs.edit().putInt("sms", 1).putInt("sender_contact", 1).putString("before_sms_announcment_pref", "Message from")
                .putString("after_sms_announcment_pref", "saying").commit();

        ServiceNotificationForSMS listener = Robolectric.buildService(ServiceNotificationForSMS.class).create().get();
        // A notification from the messaging package makes the listener start ServiceForSMS.
        listener.onNotificationPosted(posted("com.google.android.apps.messaging", "Bob", "See you at six"));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceForSMS.class.getName(), intent.getComponent().getClassName());
        ServiceController<ServiceForSMS> controller = start(ServiceForSMS.class, intent);
        ServiceForSMS service = controller.get();
        assertEquals("Message from Bob saying See you at six", shadowOf(service.tts).getLastSpokenText());
        // Speaking does not end this service by itself; it stays until a shake or another stop.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Ten readings of 20 on each axis, timestamped 50 ms apart (50,000,000 ns), have a
        // magnitude of about 34.6 m/s², enough to count as a shake and stop the service.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 20, 20})
                    .setTimestamp(i * 50_000_000L).build());
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        // Messaging apps often post styled text
        listener.onNotificationPosted(posted("com.google.android.apps.messaging", new SpannableString("Carol"), new SpannableString("Running late")));
        // The listener's static fields must hold the plain text of the spanned title and text.
        assertEquals("Carol", ServiceNotificationForSMS.lastSenderName);
        assertEquals("Running late", ServiceNotificationForSMS.lastMessageText);
    }

    @Test
    public void aLanguageWithoutVoiceDataOpensTheInstallerFromEitherService() {
        // key1 "fra" asks for French, which setUp never marks available.
        prefs.edit().putString("key1", "fra").commit();
        for (Class<? extends android.app.Service> type : Arrays.asList(MyServiceForCall.class, ServiceForSMS.class)) {
            // A bare intent is enough; both services must then start the system's voice-data
            // installer, asking for "fra".
            start(type, new Intent(app, type));
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, installer.getAction());
            assertEquals(Collections.singletonList("fra"), installer.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR));
        }
    }

    @Test
    public void aVolumeKeySilencesTheSmsAnnouncementOnlyWhenThatOptionIsOn() {
        // The static field outlives each test, so the sender is set here rather than left to
        // whatever an earlier notification stored.
        ServiceNotificationForSMS.lastSenderName = "Bob";
        ServiceForSMS service = start(ServiceForSMS.class, new Intent(app, ServiceForSMS.class)).get();
        // The settings URI of the music stream volume; notifying a change on it stands for a press
        // of a volume key.
        Uri volume = Settings.System.getUriFor(Settings.System.VOLUME_SETTINGS_INT[AudioManager.STREAM_MUSIC]);
        // The option is changed after the service started, so it is read when the change arrives:
        // at 0 speech goes on, and at 1 both the engine and the service stop.
        prefs.edit().putInt("StopSmsVolKey", 0).commit();
        app.getContentResolver().notifyChange(volume, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service.tts).isStopped());
        prefs.edit().putInt("StopSmsVolKey", 1).commit();
        app.getContentResolver().notifyChange(volume, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.tts).isStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theNotificationAnnouncerSpeaksOnceTheCallSwitchWasUsed() {
        // With call set to 1 the notification announcer speaks the before text followed by its
        // fixed notice.
        prefs.edit().putString("Before_announcment_pref", "Hello ").putInt("call", 1).commit();
        ServiceController<MyserviceNotification> controller = start(MyserviceNotification.class, new Intent(app, MyserviceNotification.class));
        MyserviceNotification service = controller.get();
        assertEquals("Hello You have new Notifcation", shadowOf(service.tts).getLastSpokenText());
        // Idling the main looper lets the service finish and stop itself; its sensor listener must
        // be gone after destroy.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
