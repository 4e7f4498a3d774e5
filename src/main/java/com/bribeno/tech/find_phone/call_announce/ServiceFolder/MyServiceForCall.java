/*
 * Runs as a foreground service that speaks an incoming caller's name aloud and ends itself once
 * the speech completes or the phone is shaken. onCreate posts the ongoing notification on Android
 * 8+, creates the TextToSpeech engine, loads the phrase preferences and starts a shake detector.
 * When the engine is ready, onInit chooses the language and, if the "call" preference is 1, runs
 * CallAnnouncer. Its fields are public because CallAnnouncer and the utterance listener read and
 * write them. Among these is the ring volume that setMusicVolume saves and onDestroy puts back
 * three seconds after teardown.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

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
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.Call_Announcer_Activity;

import java.util.ArrayList;
import java.util.Locale;

import helpers.CallUtteranceListener;

import com.squareup.seismic.ShakeDetector;

public class MyServiceForCall extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeDetector.Listener {


    /**
     * Holds this service; onDestroy removes it from handler in case it was posted there.
     */
    public CallAnnouncer announcer = new CallAnnouncer(this);
    public Handler handler = new Handler();
    public TextToSpeech tts;
    public int delayMillis;
    public int repeatCount;
    public MyServiceForCall serviceSelf;
    public String beforeAnnouncement, afterAnnouncement;
    public SharedPreferences prefs;
    public boolean lowerVolume;
    public int announceCount = 1;
    /**
     * -1 means no ring volume has been saved yet; any real saved value is 0 or more.
     */
    public int savedVolume = -1;
    public int lowerTones;
    public boolean soundOff;
    /** Started in onCreate, stopped in onDestroy. */
    public CallShakeDetector shakeDetector;

    @Override
    public void onCreate() {
        Log.d("TAG", "onCreate: CallSevice");
        this.serviceSelf = this;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Intent mainIntent = new Intent(this, Call_Announcer_Activity.class);
                String NOTIFICATION_CHANNEL_ID = getApplicationContext().getPackageName();
                // Importance 4 is IMPORTANCE_HIGH; the channel id is the package name, the same id
                // ServiceForSMS uses, so both services share one channel.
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
                mBuilder.setContentText("Call service is running...");
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                mBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
                // Foreground id 3, the same as in ServiceForSMS; if anything here throws, the
                // error is only printed and the service runs on without a foreground notification.
                startForeground(3, mBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The engine reports back through onInit, which reads prefs; prefs is assigned just below,
        // so this order relies on onInit arriving after onCreate returns.
        tts = new TextToSpeech(this, this);
        // Makes setMusicVolume drop the ring stream to 1 instead of restoring the saved level.
        lowerVolume = true;
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        delayMillis = this.prefs.getInt("DelayInMilliSeconds", 2000);
        this.repeatCount = prefs.getInt("RepeatSpeakingOption", 3);
        beforeAnnouncement = prefs.getString("Before_announcment_pref", "Excuse me ");
        afterAnnouncement = prefs.getString("After_announcment_pref", "is calling you");
        CallShakeDetector sd = new CallShakeDetector(this);
        sd.start((SensorManager) getSystemService(Context.SENSOR_SERVICE));
        shakeDetector = sd;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        // A true "Orio" extra asks the service to stop; when the system recreates a START_STICKY
        // service it may pass a null intent, which the null check skips.
        if (intent != null && intent.getExtras() != null) {
            boolean newBoolean = intent.getBooleanExtra("Orio", false);
            if (newBoolean) {
                stopSelf();
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
        // The engine is stopped before the pending announcer is removed, so nothing keeps speaking
        // once the service is gone.
        this.handler.removeCallbacks(this.announcer);
        shakeDetector.stop();
        // Restores the saved ring volume once the announcement is over
        new Thread() {

            public void run() {
                try {
                    sleep(3000);
                    // The volume is restored only under the same condition CallAnnouncer uses to
                    // lower it: lowerTones is 1 and sound is not off.
                    if (MyServiceForCall.this.lowerTones != 1) {
                        return;
                    }
                    if (!MyServiceForCall.this.soundOff) {
                        try {
                            ((AudioManager) MyServiceForCall.this.getSystemService("audio")).setStreamVolume(2, MyServiceForCall.this.savedVolume, 0);
                        } catch (Exception e) {
                        }
                    }
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }.start();

        super.onDestroy();
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        // serviceSelf is this service, set in onCreate, so the service ends as soon as an
        // utterance completes.
        this.serviceSelf.stopSelf();
    }

    // Saves the ring volume, then turns it down (or back to the saved level) before speaking
    public void setMusicVolume() {
        AudioManager myAudioManager = (AudioManager) getSystemService("audio");
        // savedVolume is saved on the first call only: a repeat would save the lowered volume, and
        // onDestroy would restore that.
        if (this.savedVolume < 0) {
            this.savedVolume = myAudioManager.getStreamVolume(2);
        }
        // Stream 3 is the music stream; its level is only printed.
        int MusicVolume = myAudioManager.getStreamVolume(3);
        System.out.println("Music Volume:" + MusicVolume);
        int lToms = (MusicVolume * 300) / 100;
        // Stream 2 is the ring stream; with lowerVolume true it goes to 1, so a ring level of 7,
        // for example, is saved as 7 and dropped to 1.
        myAudioManager.setStreamVolume(2, this.lowerVolume ? 1 : this.savedVolume, -100);
    }

    @Override
    public void onInit(int status) {
        // -1 is TextToSpeech.ERROR and 0 is SUCCESS; any other status returns without speaking.
        if (status == -1) {
            Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            return;
        }
        if (status != 0) {
            return;
        }
        try {
            // "key1" holds a language code and defaults to "eng"; any answer other than 0
            // (LANG_AVAILABLE) opens the voice-data installer for that code, and the language is
            // still set afterwards.
            Locale myLocale = new Locale(this.prefs.getString("key1", "eng"));
            if (this.tts.isLanguageAvailable(myLocale) != 0) {

                Intent checkIntent = new Intent();
                checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                ArrayList<String> availableLangsList = new ArrayList<>();
                availableLangsList.add(this.prefs.getString("key1", "eng"));
                checkIntent.putStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, availableLangsList);
                // A service has no task of its own to start the installer in.
                checkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(checkIntent);

            }
            int result = tts.setLanguage(myLocale);
            // Missing data or an unsupported language skips the announcement; otherwise the caller
            // is announced once, right away, without going through handler.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            } else if (prefs.getInt("call", 1) == 1) {
                announcer.run();
                // The same listener type that CallAnnouncer.run has just set.
                tts.setOnUtteranceProgressListener(new CallUtteranceListener(this));
            }
        } catch (Exception e) {
            Log.e("MyServiceForCall", "Unable to announce the caller", e);
        }
    }

    @Override
    public void hearShake() {
        // StopWhileShakes defaults to 1, so by default a shake ends the service, and onDestroy
        // then stops the speech.
        if (this.prefs.getInt("StopWhileShakes", 1) == 1) {
            this.serviceSelf.stopSelf();
        }
    }
}
