/*
 * Runs as a foreground service that reads out an incoming SMS: the sender, and optionally the
 * message body, taken from static fields of ServiceNotificationForSMS. onCreate posts the ongoing
 * notification on Android 8+, creates the TextToSpeech engine, loads the before and after phrases,
 * registers a SettingsObserver on system settings and starts a shake detector. When the engine is
 * ready, onInit installs a progress listener and calls announceSms. Every utterance uses
 * notificationId as its id, and that id also names the notification shown while a body is read. A
 * finished utterance cancels that notification and stops the service, and a shake stops it early.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.squareup.seismic.ShakeDetector;

import observers.SettingsObserver;

public class ServiceForSMS extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeDetector.Listener {

    public SettingsObserver settingsObserver;
    public String afterSmsText;
    public TextToSpeech tts;
    /**
     * Serves both as the notification id and, as the string "111", as the utterance id, which lets
     * the listener tell when to cancel this notification.
     */
    public int notificationId = 111;
    public String beforeSmsText;
    /**
     * Static and assigned in onCreate; showNotification, hearShake and the utterance callbacks all
     * use it, so onCreate must have run before them.
     */
    public static NotificationManager notificationManager;
    public SharedPreferences prefs;
    /** Started in onCreate, stopped in onDestroy. */
    public SmsShakeDetector shakeDetector;

    /**
     * Posts the notification that stays up while an SMS body is read; it shares notificationId
     * with the utterance, so finishing the speech cancels it.
     */
    @SuppressLint("WrongConstant")
    public void showNotification() {
        String title = this.getResources().getString(R.string.announcing);
        NotificationCompat.Builder mBuilder;
        // The channel that onCreate makes: without one, Android 8+ drops the notification.
        mBuilder = new NotificationCompat.Builder(this, getApplicationContext().getPackageName());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(getResources().getString(R.string.remove_tab));
        mBuilder.setAutoCancel(true);
        Intent intent = new Intent(this, Call_Announcer_Activity.class);
        // The stack builder object will contain an artificial back stack for the  started Activity.
        // This ensures that navigating backward from the Activity leads out of app to Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parent activities declared for Call_Announcer_Activity, so Back from it follows
        // that chain.
        stackBuilder.addParentStack(Call_Announcer_Activity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(intent);
        // notificationId is also the PendingIntent request code; FLAG_UPDATE_CURRENT updates an
        // existing pending intent with that code instead of making a second one.
        mBuilder.setContentIntent(stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = mBuilder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // FLAG_ONLY_ALERT_ONCE stops a re-post under the same id from alerting again.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        // Posting under the same id replaces the earlier notification, so only one of these shows
        // at a time.
        notificationManager.notify(notificationId, notification);
    }


    public void onCreate() {
        super.onCreate();
        Log.d("ServiceForSMS", "onCreate: ");
        if (Build.VERSION.SDK_INT >= 26) {
            Log.d("ServiceForSMS", "getting_orieo_notification: ");
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    Intent mainIntent = new Intent(this, Call_Announcer_Activity.class);
                    String NOTIFICATION_CHANNEL_ID = getApplicationContext().getPackageName();
                    // The same package-name channel and IMPORTANCE_HIGH (4) as MyServiceForCall.
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.app_name), 4);
                    notificationChannel.setLightColor(Color.BLUE);
                    notificationChannel.setLockscreenVisibility(0);
                    ((NotificationManager) getSystemService("notification")).createNotificationChannel(notificationChannel);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);

                    String mTitle = getResources().getString(R.string.app_name);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    stackBuilder.addNextIntent(mainIntent);

                    mBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

                    mBuilder.setContentTitle(mTitle);
                    mBuilder.setContentText("Sms service running...");
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    mBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
                    // Foreground id 3, as in MyServiceForCall; a failure here is only printed.
                    startForeground(3, mBuilder.build());

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }
        // Assigned before the engine is created, because onInit and the callbacks it triggers use
        // it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // onInit reports back later and reads prefs and the two phrases loaded just below.
        tts = new TextToSpeech(this, this);
        beforeSmsText = prefs.getString("before_sms_announcment_pref", "You have a message from");
        afterSmsText = prefs.getString("after_sms_announcment_pref", "and the message is");

        //settings content observer

        settingsObserver = new SettingsObserver(this, new Handler());
        // Watches all of Settings.System, including descendant URIs; onDestroy unregisters it.
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                settingsObserver);
        SmsShakeDetector sd = new SmsShakeDetector(this);
        sd.start((SensorManager) getSystemService(SENSOR_SERVICE));
        shakeDetector = sd;
    }

    @Override
    public void onUtteranceCompleted(String s) {

        // Only the "111" utterance cancels the notification, but the service stops after any
        // completed utterance.
        if (s.equals("" + notificationId)) {
            notificationManager.cancel(notificationId);
        }
        Log.d("ServiceForSMS", "onUtteranceCompleted: ");
        // stopSelf above API 26, otherwise stopService with an explicit intent; either way this
        // service ends.
        if (Build.VERSION.SDK_INT > 26) {
            stopSelf();
        } else {
            stopService(new Intent(this, ServiceForSMS.class));
        }
    }

    @Override
    public void hearShake() {
        try {
            // With StopWhileShakes at 1 (the default), speech stops, the engine shuts down and the
            // notification is cancelled before the service stops; any NullPointerException along
            // the way is ignored.
            if (prefs.getInt("StopWhileShakes", 1) == 1) {
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
                notificationManager.cancel(notificationId);
                if (Build.VERSION.SDK_INT > 26) {
                    stopSelf();
                } else {
                    stopService(new Intent(this, ServiceForSMS.class));
                }
            }
        } catch (NullPointerException ex) {

        }
    }


    /**
     * Speaks up to two phrases built from the last sender and text. With "sms" at 1 (the default)
     * it says the before phrase and the sender. With "sender_contact" at 1 (default 0) it says the
     * sender, the after phrase and the body, then shows the notification. Both phrases use
     * QUEUE_FLUSH, so when both settings are on the second replaces the first. A null sender name
     * throws at equalsIgnoreCase, and the catch only prints it.
     */
    public void announceSms() {

        try {

            final HashMap<String, String> myHashAlarm = new HashMap();
            // The listener set in onInit cancels the notification when an utterance with this id
            // completes.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "" + notificationId);

            if (prefs.getInt("sms", 1) == 1) {
                String speakCallerName = ServiceNotificationForSMS.lastSenderName;

                // "Unknown" in any letter case is replaced by the unknown_number string; hyphens
                // become spaces, so "555-0100" is read as "555 0100".
                if (speakCallerName.equalsIgnoreCase("Unknown")) {
                    String str3 = getResources().getString(R.string.unknown_number);
                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + str3.replace("-", " ").toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                } else {
                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                    // Sets the speech pitch for the TextToSpeech engine. 1.0 is the normal pitch, lower values lower the tone of the synthesized voice, greater values increase it.
                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + speakCallerName.replace("-", " ").toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                }
            }


            // A null body is concatenated as the text "null" rather than throwing.
            if (prefs.getInt("sender_contact", 0) == 1) {
                String sender_name = ServiceNotificationForSMS.lastSenderName;
                String sms_body = ServiceNotificationForSMS.lastMessageText;

                if (sender_name.equalsIgnoreCase("Unknown")) {
                    String sender_number = getResources().getString(R.string.unknown_number);
                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                    // Sets the speech pitch for the TextToSpeech engine. 1.0 is the normal pitch, lower values lower the tone of the synthesized voice, greater values increase it.
                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + sender_number.replace("-", " ").toString() + " " + afterSmsText + " " + sms_body, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                    // The notification is posted after speaking is queued; the utterance's
                    // completion cancels it.
                    showNotification();

                } else {
                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                    // Sets the speech pitch for the TextToSpeech engine. 1.0 is the normal pitch, lower values lower the tone of the synthesized voice, greater values increase it.
                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + sender_name.replace("-", " ").toString() + " " + afterSmsText + " " + sms_body, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                    showNotification();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ServiceForSMS", "onStartCommand: ");
        if (intent != null && intent.getExtras() != null) {
            // A true "Orio" extra stops the service; a restart by the system may bring a null
            // intent, which the null check skips.
            boolean newBoolean = intent.getBooleanExtra("Orio", false);
            Log.d("ServiceForSMS", "onStartCommand: " + newBoolean);
            if (newBoolean) {
                stopSelf();

            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onDestroy() {
        Log.d("TAG", "onDestroy: ");
        // The detector is stopped first; the engine is shut down only if it was created.
        shakeDetector.stop();
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
            super.onDestroy();
            stopSelf();

        }
        try {
            // Balances the registerContentObserver call in onCreate; an IllegalStateException is
            // only printed.
            this.getContentResolver().unregisterContentObserver(this.settingsObserver);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Log.d("testing", "onDestroy: ");
        super.onDestroy();

    }

    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            try {

                // Set before any speech, so the first utterance's completion is reported; any
                // finished utterance stops the service, and only id "111" also cancels the
                // notification.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String s) {

                    }

                    @Override
                    public void onDone(String utteranceId) {


                        if (utteranceId.equals(notificationId + "")) {
                            notificationManager.cancel(notificationId);
                            Log.d("testing", utteranceId);
                        }
                        if (Build.VERSION.SDK_INT > 26) {
                            stopSelf();
                        } else {
                            stopService(new Intent(ServiceForSMS.this, ServiceForSMS.class));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onError(String s) {

                    }
                });
                // "key1" holds the language code and defaults to "eng"; any answer other than 0
                // (LANG_AVAILABLE) opens the installer for that code, and the language is set
                // anyway.
                Locale locale = new Locale(prefs.getString("key1", "eng"));
                if (tts.isLanguageAvailable(locale) != 0) {

                    Intent checkIntent = new Intent();
                    checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> availableLangsList = new ArrayList<>();
                    availableLangsList.add(prefs.getString("key1", "eng"));
                    checkIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, availableLangsList);
                    // A service has no task of its own to start the installer in.
                    checkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(checkIntent);
                }

                // Both branches make the same setLanguage call, so the SDK level does not change
                // the result.
                int result = Build.VERSION.SDK_INT > 23 ? tts.setLanguage(locale) : tts.setLanguage(locale);

                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.i("Language: ", "Language is not Available");
                } else {
                    int isSmsAnnouncementOn = prefs.getInt("sender_contact", 0);
                    int isSmsNameAnnouncementOn = prefs.getInt("sms", 1);
                    Log.d("TAG", "onInitSpeakinggggggggg: ");
                    // Announces when either setting is on; with the defaults ("sms" 1,
                    // "sender_contact" 0) only the sender is spoken.
                    if ((isSmsNameAnnouncementOn == 1) || (isSmsAnnouncementOn == 1)) {
                        announceSms();

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (status == TextToSpeech.ERROR) {
            // Statuses other than SUCCESS and ERROR are ignored.
            Log.i("Not Initialize: ", "Text-To-Speech engine");
        }

    }


}
