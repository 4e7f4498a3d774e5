/*
 * Plays a looping alarm tone on a screen that wakes and shows over the lock screen. When the flash
 * setting is on, it also blinks the camera torch. onCreate reads the message from the launching
 * intent and the volume and flash settings from shared preferences. It then sets the ringer to
 * normal and the ring stream to its maximum before playback starts. BlinkLight toggles the torch
 * on a background thread and stores the CameraManager that the stop button later uses to switch
 * the torch off. The stop button halts playback and ends the task, and onDestroy releases the
 * player.
 */
package com.bribeno.tech.find_phone.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public class AlertActivity extends AppCompatActivity {

    /**
     * Top of the 0..100 scale that the saved alert volume uses in the logarithmic volume formula
     * below.
     */
    private static final int MAX_VOLUME = 100;
    Intent intent;
    AppCompatImageView btnStop;
    AppCompatTextView txtAlertMessage;
    BlinkLight blinkLight;
    MediaPlayer mediaPlayer;
    CameraManager cameraManager;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the alert appear over a locked, sleeping phone and keeps the screen lit while it
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_alert);

        Objects.requireNonNull(getSupportActionBar()).hide();

        sharedPreferences = getSharedPreferences(Utils.MY_PREF, MODE_PRIVATE);

        btnStop = findViewById(R.id.btn_stop_alarm);
        txtAlertMessage = findViewById(R.id.txt_alert_message);

        intent = getIntent();


        // The alert text is whatever string the caller put under ALERT_TYPE in the intent.
        txtAlertMessage.setText(intent.getStringExtra(Utils.ALERT_TYPE));


        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Played on the ring stream, which is raised to its maximum below.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ss, new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build(), audioManager.generateAudioSessionId());
        // Maps the saved 0..100 level v onto a logarithmic curve, 1 - ln(100 - v) / ln(100). With
        // the default 75, ln 25 / ln 100 ≈ 0.70, so the volume is about 0.30; 0 gives 0 and 99
        // gives 1.0.
        float volume = (float) (1 - (Math.log(MAX_VOLUME - sharedPreferences.getInt(Utils.ALERT_VOLUME, 75)) / Math.log(MAX_VOLUME)));

        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();


        if (sharedPreferences.getBoolean(Utils.ENABLE_FLASH,true) == true) {
            blinkLight = new BlinkLight();
            blinkLight.execute();
        }

        btnStop.setOnClickListener(view -> {
            mediaPlayer.stop();
            // cameraManager is assigned only inside BlinkLight, so this branch runs only when the
            // flash task was started.
            if (cameraManager != null) {
                try {
                    String cameraId = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraId, false);
                    blinkLight.cancel(true);

                } catch (CameraAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            finishAndRemoveTask();
        });


    }


    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * The blink runs 23 steps of 100 ms, about 2.3 seconds, and ends on '0', so the torch is left
     * off when it finishes.
     */
    public class BlinkLight extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);

            // Torch state per step ('1' = on), one step every 100 ms
            String pattern = "01010101010101010101010";

            for (int i = 0; i < pattern.length(); i++) {
                try {
                    // Only the first camera id from the list is used for the torch.
                    String cameraId = cameraManager.getCameraIdList()[0];
                    boolean isOn = pattern.charAt(i) != '0';
                    cameraManager.setTorchMode(cameraId, isOn);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } catch (CameraAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            return null;

        }
    }


}
