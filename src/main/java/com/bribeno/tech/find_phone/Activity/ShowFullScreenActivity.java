/*
 * Full-screen alert that acts on the saved "flash_key", "vibration_key" and "sound_key" switches:
 * it turns on the torch, vibrates in a repeating pattern and loops a bundled sound. It shows over
 * the lock screen and keeps the display on. The public static isRunning flag is true from onCreate
 * until Back or onDestroy clears it. Back stops the sound, torch and vibration itself, and
 * onDestroy releases the player.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bribeno.tech.find_phone.R;

import helper.PrefsHelper;

import listeners.StopClickListener;

public class ShowFullScreenActivity extends AppCompatActivity {

    /**
     * Static, so other code can check whether an alert screen is open without holding a reference
     * to it.
     */
    public static boolean isRunning = false;
    public MediaPlayer mp;
    public Vibrator vibrator;
    public flash.FlashHelper flashHelper;

    public ConstraintLayout rootLayout;
    public TextView messageText;
    public ImageView stopButton;


    @SuppressLint({"WrongConstant", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_show_full_screen);
        isRunning = true;

        flashHelper = new flash.FlashHelper(this);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        @SuppressLint("WrongConstant") AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxRingVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int maxVoloum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mp = MediaPlayer.create(getApplicationContext(), R.raw.ss);

        rootLayout = findViewById(R.id.const_show_full);
        messageText = findViewById(R.id.txt_show_full);
        stopButton = findViewById(R.id.stop);

        PrefsHelper preferenceHelper = new PrefsHelper(this);

        // "change_theme_key" only swaps the background, text colour, text background and stop
        // image between dark and light drawables.
        if (preferenceHelper.getBoolean("change_theme_key", false)) {
            rootLayout.setBackground(getDrawable(R.drawable.alarm_bg_drk));
            messageText.setTextColor(getColor(R.color.txt_start_dark_color));
            messageText.setBackground(getDrawable(R.drawable.stop_txt_drk_bg));

            stopButton.setImageDrawable(getDrawable(R.drawable.stop_dark_butn));
        } else {
            rootLayout.setBackground(getDrawable(R.drawable.stop_bg));
            messageText.setTextColor(getColor(R.color.txt_stop_color));
            messageText.setBackground(getDrawable(R.drawable.stop_bg_txt));

            stopButton.setImageDrawable(getDrawable(R.drawable.stp_btn));
        }


        if (preferenceHelper.getBoolean("flash_key", false)) {
            flashHelper.setFlash(true);
        }

        if (preferenceHelper.getBoolean("vibration_key", false)) {
            // Values alternate wait and vibrate times in milliseconds, starting with a 60 ms wait.
            // Repeat index 1 means that after the first pass the pattern restarts from 120 and
            // keeps going until cancel().
            long[] pattern = {60, 120, 180, 240, 300, 360, 420, 480};
            vibrator.vibrate(pattern, 1);
        }

        if (preferenceHelper.getBoolean("sound_key", false)) {
            // The isPlaying check keeps a sound that is already playing from restarting, and
            // looping keeps it going until stop().
            if (!mp.isPlaying()) {
                mp.start();
            }
            mp.setLooping(true);
        }

        stopButton.setOnClickListener(new StopClickListener(this));

        // Show over the lock screen, wake the display and keep it on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public final void onBackPressed() {
        isRunning = false;
        if (mp.isPlaying()) {
            mp.stop();
        }
        // The torch is switched off only if the helper reports it is on.
        if (flashHelper.isOn) {
            flashHelper.setFlash(false);
        }
        // cancel() ends the repeating pattern and has no effect if vibration never started.
        vibrator.cancel();

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        // Back and stop only stop the player; it is released here, however the screen closes.
        mp.release();
        super.onDestroy();
    }
}
