/*
 * Covers the call-announcer screens. It checks the toggles, the SMS listener-access flow, the
 * chained permission requests and the media-volume warning. It also checks the settings dialogs
 * and their reset, the speech language, rate and pitch screens with their speech output, and the
 * volume bars and ringtone defaults. Every value checked lives in one SharedPreferences file, and
 * drawables are checked by the resource id they were created from.
 */
package com.bribeno.tech.find_phone.call_announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.ServiceNotificationForSMS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric builds a fresh application for each test, so each test starts with this
     * preferences file empty.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    private static int drawableOf(ImageView image) {
        // Comparing resource ids, not pixels, tells which drawable an ImageView shows.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void everySwitchAndTickShowsAndSavesItsNewValueFromTheFirstTap() {
        Call_Announcer_Activity activity = Robolectric.buildActivity(Call_Announcer_Activity.class).setup().get();
        // row, image, key, first-run value, drawables for 1 and 0
        Object[][] rows = {
                {R.id.linear_sw_on_call, R.id.sw_call, "call", 1, R.drawable.sw_onned, R.drawable.sw_offed},
                {R.id.linear_sw_contacts, R.id.sw_contactss, "sender_contact", 0, R.drawable.sw_onned, R.drawable.sw_offed},
                {R.id.linear_cb_silent_mode, R.id.cb_silent_mode, "AnnounceSilentMode", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_cb_vibrate_mode, R.id.cb_vibrate, "AnnounceVibratetMode", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_announce_call_actives, R.id.cb_call_activess, "AnnounceCallActive", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_stop_sms_volme_key, R.id.cb_stop_sms_volme_key, "StopSmsVolKey", 1, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_lower_ringtone, R.id.cb_lower_ringtone, "AnnounceLowerTones", 1, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_stop_annou_shake, R.id.cb_stop_annou_shake, "StopWhileShakes", 1, R.drawable.cb_tick, R.drawable.cb_empty},
        };
        // Each row is tapped twice, and before each tap the image must match the current value.
        // Example: "call" starts at 1, showing sw_onned; one tap saves 0, the next saves 1 again.
        for (Object[] row : rows) {
            ImageView image = activity.findViewById((int) row[1]);
            int value = (int) row[3];
            for (int tap = 0; tap < 2; tap++) {
                // The key is the failure message, so a failing row names its setting.
                assertEquals(row[2].toString(), value == 1 ? row[4] : row[5], drawableOf(image));
                activity.findViewById((int) row[0]).performClick();
                value = 1 - value;
                // The default -1 fails the check unless the tap actually wrote the key.
                assertEquals(row[2].toString(), value, prefs.getInt(row[2].toString(), -1));
            }
        }
    }

    @Test
    public void smsWithoutListenerAccessAsksForItAndDenyTurnsSmsOffAgain() {
        Call_Announcer_Activity activity = Robolectric.buildActivity(Call_Announcer_Activity.class).setup().get();
        ImageView sms = activity.findViewById(R.id.sw_sms);
        ImageView readMessage = activity.findViewById(R.id.sw_contactss);

        activity.findViewById(R.id.linear_sw_on_sms).performClick();
        // The tap stores 1 and draws the read-message switch on before any access is granted.
        assertEquals(1, prefs.getInt("sms", 0));
        assertEquals(R.drawable.sw_onned, drawableOf(readMessage));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dont_btn).performClick();
        assertFalse(dialog.isShowing());
        // Deny rolls back both "sms" and "sender_contact" to 0, stored rather than removed, and
        // both switches are drawn off.
        assertEquals(0, prefs.getInt("sms", -1));
        assertEquals(0, prefs.getInt("sender_contact", -1));
        assertEquals(R.drawable.sw_offed, drawableOf(sms));
        assertEquals(R.drawable.sw_offed, drawableOf(readMessage));

        // The next tap asks again; allow opens the listener settings, and access granted there
        // turns the switch on and starts the listener.
        activity.findViewById(R.id.linear_sw_on_sms).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.allow_btn).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        // Request code 444 is what the screen later receives back.
        assertEquals(444, settings.requestCode);
        // The secure setting lists enabled listeners as flattened component names, so writing this
        // service's name marks its access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ServiceNotificationForSMS.class).flattenToString());
        // The result code is 0, a cancel, yet the switch turns on, so the screen reads the secure
        // setting rather than trusting the result code.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        assertEquals(R.drawable.sw_onned, drawableOf(sms));
        assertEquals(1, prefs.getInt("sms", 0));
        assertEquals(ServiceNotificationForSMS.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // turning SMS off draws the read-the-message switch off with it
        activity.findViewById(R.id.linear_sw_on_sms).performClick();
        assertEquals(R.drawable.sw_offed, drawableOf(readMessage));
    }

    @Test
    public void asksForContactsThenPhoneStateAndWarnsWhileMediaIsMuted() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The media stream is muted before the screen is built, so the warning is shown from the
        // start.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ActivityController<Call_Announcer_Activity> controller = Robolectric.buildActivity(Call_Announcer_Activity.class).setup();
        Call_Announcer_Activity activity = controller.get();
        TextView warning = activity.findViewById(R.id.mediavolume_alert);
        assertEquals("Alert ! Media volume is OFF", warning.getText().toString());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Both are needed: the shadow grant makes permission checks pass, and the result call is
        // the callback that moves to the next request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Phone state is asked for only after contacts are granted, one permission per request.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Pausing and resuming makes the screen check the volume again, and at 5 the warning text
        // is cleared to empty.
        controller.pause().resume();
        assertEquals("", warning.getText().toString());
    }

    @Test
    public void settingsScreenSavesItsChoicesAndTextsAndResetsThem() {
        Call_Announcer_Activity announcer = Robolectric.buildActivity(Call_Announcer_Activity.class).setup().get();
        shadowOf(announcer).clickMenuItem(R.id.s_menu);
        assertEquals(Call_Setting_Activity.class.getName(), shadowOf(announcer).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records a started intent, so the settings screen is built here
        // directly.
        Call_Setting_Activity activity = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        int[][] opens = {{R.id.announment_settings}, {R.id.linear_volume_settings}, {R.id.ringtone_btn}};
        Class<?>[] screens = {AnnounmentSettingsActivity.class, VolumeSettingsActivity.class, MySharedPreferences.class};
        for (int i = 0; i < screens.length; i++) {
            activity.findViewById(opens[i][0]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.delay_btw_announment).performClick();
        // Choosing index 3, the fourth item, stores that index and a delay of 4000 ms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, prefs.getInt("DelaySpeakingOption", -1));
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", -1));
        activity.findViewById(R.id.repeat_caller_announment).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(5, prefs.getInt("RepeatSpeakingOption", -1));

        activity.findViewById(R.id.linear_battery_threshold).performClick();
        Dialog battery = ShadowDialog.getLatestDialog();
        ((SeekBar) battery.findViewById(R.id.batterySeekbar)).setProgress(40);
        assertEquals("40%", ((TextView) battery.findViewById(R.id.batteryPercentCount)).getText().toString());
        battery.findViewById(R.id.ok).performClick();
        assertFalse(battery.isShowing());
        assertEquals(40, prefs.getInt("battry_precent_pref", -1));

        // row, text, cancel, OK, key
        Object[][] texts = {
                {R.id.before_caller_name, R.id.edit_text, R.id.cancel_button, R.id.ok, "Before_announcment_pref"},
                {R.id.after_caller_name, R.id.edit_text_after_caller, R.id.cancel_after, R.id.ok_after, "After_announcment_pref"},
                {R.id.before_sms_announcment, R.id.edit_text_before_sms, R.id.cancel_befr_sms, R.id.ok_befr_sms, "before_sms_announcment_pref"},
                {R.id.after_sms_announment, R.id.edit_text_after_sms, R.id.cancel_aftr_sms, R.id.ok_aftr_sms, "after_sms_announcment_pref"},
        };
        for (Object[] text : texts) {
            // Cancel is tried before OK, so a value stored after cancel could only come from
            // cancel; cancel must leave the key absent, and OK stores "said " plus the button id.
            for (int button : new int[]{(int) text[2], (int) text[3]}) {
                activity.findViewById((int) text[0]).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                ((EditText) dialog.findViewById((int) text[1])).setText("said " + button);
                dialog.findViewById(button).performClick();
                assertFalse(dialog.isShowing());
                assertEquals(button == (int) text[2] ? null : "said " + button, prefs.getString(text[4].toString(), null));
            }
        }

        activity.findViewById(R.id.reset_to_default).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        // Reset removes these keys rather than writing default values.
        for (String key : new String[]{"Before_announcment_pref", "after_sms_announcment_pref", "battry_precent_pref", "DelayInMilliSeconds", "RepeatSpeakingOption"}) {
            assertFalse(key, prefs.contains(key));
        }
        activity.findViewById(R.id.before_caller_name).performClick();
        // With the key gone, the dialog falls back to its default text.
        assertEquals("Excuse Me", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).getText().toString());
    }

    private static void tapRow(RecyclerView list, String label) {
        // The list is measured and laid out by hand, since there is no window pass; the 5000 px
        // height binds every row that fits, and only bound rows are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.my_text);
            if (text.getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // An AssertionError with the label fails the test when no bound row shows it.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void speechScreensSaveWhatTheServicesReadAndTheTextVoiceSpeaks() {
        // Only languages registered here count as available to the shadow text-to-speech engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        AnnounmentSettingsActivity settings = Robolectric.buildActivity(AnnounmentSettingsActivity.class).setup().get();
        // Text-to-speech startup is finished by hand through the listener the screen registered.
        shadowOf(settings.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        int[] rows = {R.id.linear_click_change_speech_language, R.id.linear_click_speech_rate, R.id.linear_click_change_pitch};
        Class<?>[] screens = {ChangeSpeechLanguageActivity.class, ChangeSpeechRateActivity.class, ChangeSpeechPitchActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        ActivityController<ChangeSpeechLanguageActivity> languageScreen = Robolectric.buildActivity(ChangeSpeechLanguageActivity.class).setup();
        ChangeSpeechLanguageActivity language = languageScreen.get();
        shadowOf(language.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tapRow(language.findViewById(R.id.listViewss), "Hindi");
        // Hindi is saved as its ISO3 code "hin".
        assertEquals("hin", prefs.getString("key1", null));
        languageScreen.pause().stop().destroy();
        // Destroying the language screen must shut down its own speech engine.
        assertTrue(shadowOf(language.tts).isShutdown());
        tapRow(Robolectric.buildActivity(ChangeSpeechRateActivity.class).setup().get().findViewById(R.id.recyclerRateView), "Fast");
        // "Fast" stores 1.5 and "Very Low" below stores 0.4; a delta of 0 needs the exact float.
        assertEquals(1.5f, prefs.getFloat("rate", 0), 0);
        tapRow(Robolectric.buildActivity(ChangeSpeechPitchActivity.class).setup().get().findViewById(R.id.recyclerpitchview), "Very Low");
        assertEquals(0.4f, prefs.getFloat("pitch", 0), 0);

        assertTrue(settings.textVoiceLayout.isEnabled());
        settings.textVoiceLayout.performClick();
        // The settings screen speaks its example text, and its engine uses the language another
        // screen saved.
        assertEquals(settings.getString(R.string.speaking_example), shadowOf(settings.tts).getLastSpokenText());
        assertEquals("hin", shadowOf(settings.tts).getCurrentLanguage().getISO3Language());
    }

    @Test
    public void volumeBarsSetTheirStreamsAndRingtonePreferencesBecomeTheDefaults() {
        // A settings screen is created and destroyed first, so a banner wrongly built from a
        // closed screen would show up below.
        Robolectric.buildActivity(AnnounmentSettingsActivity.class).setup().pause().stop().destroy();
        VolumeSettingsActivity volume = Robolectric.buildActivity(VolumeSettingsActivity.class).setup().get();
        // The banner is built from the screen that shows it, not from one closed before
        assertSame(volume, ((FrameLayout) volume.findViewById(R.id.adView)).getChildAt(0).getContext());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int[][] bars = {{R.id.ringtone_seekbar, AudioManager.STREAM_RING}, {R.id.alarm_seekbar, AudioManager.STREAM_MUSIC},
                {R.id.notification_seekbar, AudioManager.STREAM_NOTIFICATION}};
        // Each bar writes its progress straight to its stream as the volume index; the alarm bar
        // is paired with the music stream.
        for (int[] bar : bars) {
            ((SeekBar) volume.findViewById(bar[0])).setProgress(2);
            assertEquals(2, audio.getStreamVolume(bar[1]));
        }

        String[] keys = {"ringtone", "notification", "alarm"};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], "content://media/internal/audio/media/" + (i + 1));
        }
        // commit writes the values before the screen below is opened.
        editor.commit();
        Robolectric.buildActivity(MySharedPreferences.class).setup();
        for (int i = 0; i < keys.length; i++) {
            // Each saved URI must now be the system default for its type; for example, "ringtone"
            // with media 1 becomes the default ringtone.
            assertEquals(Uri.parse("content://media/internal/audio/media/" + (i + 1)), RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
    }
}
