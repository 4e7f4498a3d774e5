/*
 * Runs a service that speaks a fixed new-notification phrase and ends itself when the speech
 * completes or the phone is shaken. onCreate creates the TextToSpeech engine, opens the same
 * "SpeakCallerName" preferences the call and SMS services use, and starts a shake detector. Once
 * the engine is ready, onInit sets the language and, if the "call" preference is 1, runs
 * notificationAnnouncer. onDestroy shuts the engine down, stops the detector and starts a
 * SleepThread.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import helpers.NotificationUtteranceListener;

import com.squareup.seismic.ShakeDetector;

public class MyserviceNotification extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeDetector.Listener {
    /**
     * An inner Runnable, so it reads tts, prefs and beforeAnnouncement from the enclosing service,
     * and all three must be set before it runs; onInit calls it directly, and onDestroy removes it
     * from handler.
     */
    public Runnable notificationAnnouncer = new Runnable() {


        @Override
        public void run() {
            HashMap<String, String> myHashAlarm = new HashMap<>();
            // Without an utterance id, the progress listener set below gets no callbacks for this
            // speech.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");

            tts.setSpeechRate(prefs.getFloat("rate", 1));

            // Sets the speech pitch for the TextToSpeech engine. 1.0 is the normal pitch, lower values lower the tone of the synthesized voice, greater values increase it.
            tts.setPitch(prefs.getFloat("pitch", 1));


            // QUEUE_FLUSH drops anything still queued; the text is appended straight after
            // beforeAnnouncement, so a prefix like "Sir" is followed by the text with no space
            // between them.
            tts.speak(beforeAnnouncement + "You have new Notifcation", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            // Set after speak, the same order CallAnnouncer uses.
            tts.setOnUtteranceProgressListener(new NotificationUtteranceListener(MyserviceNotification.this));

        }
    };
    public Handler handler = new Handler();
    public TextToSpeech tts;
    public int repeatCount;
    public MyserviceNotification serviceSelf;
    public String beforeAnnouncement;
    public SharedPreferences prefs;
    public int announceCount = 1;
    /** Started in onCreate, stopped in onDestroy. */
    public NotificationShakeDetector shakeDetector;

    @Override
    public void onCreate() {

        this.serviceSelf = this;
        tts = new TextToSpeech(this, this);
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        this.prefs.getInt("DelayInMilliSeconds", 2000);
        this.repeatCount = this.prefs.getInt("RepeatSpeakCount", 3);
        // Defaults to "Sir"; MyServiceForCall reads the same key with a different default.
        beforeAnnouncement = prefs.getString("Before_announcment_pref", "Sir");

        prefs.getString("After_announcment_pref", "is calling you");

        NotificationShakeDetector sd = new NotificationShakeDetector(this);
        sd.start((SensorManager) getSystemService(SENSOR_SERVICE));
        shakeDetector = sd;

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents are not inspected here; START_STICKY lets the system recreate the service after
        // killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacks(notificationAnnouncer);
        shakeDetector.stop();
        // SleepThread only sleeps for three seconds; onDestroy does not wait for it to finish.
        new SleepThread().start();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (TextToSpeech.SUCCESS == status) {

            try {
                Locale myLocale = new Locale(prefs.getString("key1", "eng"));
                int result = 0;


                // 0 is LANG_AVAILABLE; for any other answer the installer opens for the chosen
                // code, and the language is set anyway.
                if (tts.isLanguageAvailable(myLocale) != 0) {
                    Intent checkIntent = new Intent();
                    checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> availableLangsList = new ArrayList<String>();
                    availableLangsList.add(prefs.getString("key1", "eng"));
                    checkIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, availableLangsList);
                    // A service has no task of its own to start the installer in.
                    checkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(checkIntent);

                }
                result = tts.setLanguage(myLocale);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                } else {



                    // "call" is read as the int that the announcer screen stores, as the call
                    // service reads it.
                    if (prefs.getInt("call", 1) == 1) {
                        // Speaks right away on this thread rather than posting through handler.
                        notificationAnnouncer.run();

                    }

                    Intent checkIntent = new Intent();
                    checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(checkIntent);
                }
            } catch (Exception e) {
                Log.e("MyserviceNotification", "Unable to announce the notification", e);
            }
        } else {


            // Statuses other than SUCCESS and ERROR are ignored without a log.
            if (status == TextToSpeech.ERROR) {
                Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            }
        }

    }

    @Override
    public void onUtteranceCompleted(String s) {
        // serviceSelf is this service, so the first completed utterance ends it.
        this.serviceSelf.stopSelf();

    }

    @Override
    public void hearShake() {

        // Unlike the call and SMS services, this reads the boolean "shake_device", which defaults
        // to true, so a shake stops the service unless that setting is off.
        if (prefs.getBoolean("shake_device", true)) {
            serviceSelf.stopSelf();
        }
    }
}
