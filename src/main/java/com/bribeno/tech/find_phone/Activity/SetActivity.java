/*
 * Settings screen for clap-to-find with flash, vibration, sound and activate switches. Each switch
 * is restored from a PrefsHelper key ("flash_key", "vibration_key", "sound_key", "toggle_key", all
 * false by default) and given a listener built with this activity. The stored "change_theme_key"
 * chooses between dark and light listener classes and the text colour. Creation also writes
 * "settingRun" = "1" to the default preferences, restores the seek bar from "seekBar" and sets the
 * media volume from the saved "progress" percentage. The native ad is released in onDestroy.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.NativeManager;

import com.bribeno.tech.find_phone.utils.Utils;
import helper.PrefsHelper;

import listeners.ActivateSwitchListener;
import listeners.DarkFlashSwitchListener;
import listeners.DarkVibrateSwitchListener;
import listeners.FlashSwitchListener;
import listeners.SoundSwitchListener;
import listeners.VibrateSwitchListener;
import listeners.VolumeSeekBarListener;

public class SetActivity extends AppCompatActivity {

    /**
     * These are public so listeners holding this activity can reach the torch helper, the
     * vibrator, the switches and the seek bar.
     */
    public flash.FlashHelper flashHelper;
    public PrefsHelper preferenceHelper;
    public SwitchCompat flashSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat volumeSwitch;
    public SwitchCompat activateSwitch;
    public Vibrator vibrator;
    public TextView activateText;
    public SeekBar volumeSeekBar;


    @SuppressLint({"WrongConstant", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        Utils.setTitle(this, getSupportActionBar(), "Clap to find phone");

        NativeManager.getInstance(this).showNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), findViewById(R.id.ads_native));


        preferenceHelper = new PrefsHelper(this);
        flashHelper = new flash.FlashHelper(this);

        @SuppressLint("WrongConstant") AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxRingVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int maxVoloum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        flashSwitch = findViewById(R.id.toggle_flash_btn);
        vibrateSwitch = findViewById(R.id.toggle_vibrate_btn);
        volumeSwitch = findViewById(R.id.toggle_volume_btn);
        activateSwitch = findViewById(R.id.toggle_activate_btn);
        activateText = findViewById(R.id.txt_activate);

        activateText = findViewById(R.id.txt_activate);


        volumeSeekBar = findViewById(R.id.seek_bar_voloum);

        // From Android 12 (VERSION_CODES.S) the permission is requested each time the screen is
        // created; 101 is the request code a result callback would receive.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            requestPermissions(new String[]{"android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND"}, 101);
        }

        // Both branches set the same window flags and restore the same three switches. They differ
        // only in the text colour and the listener classes, and the dark sound switch uses
        // toggles.CheckedChangeHandler with code 1.
        if (preferenceHelper.getBoolean("change_theme_key", false)) {

            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            activateText.setTextColor(getColor(R.color.txt_start_dark_color));

            flashSwitch.setChecked(preferenceHelper.getBoolean("flash_key", false));
            flashSwitch.setOnCheckedChangeListener(new DarkFlashSwitchListener(this));

            vibrateSwitch.setChecked(preferenceHelper.getBoolean("vibration_key", false));
            vibrateSwitch.setOnCheckedChangeListener(new DarkVibrateSwitchListener(this));

            volumeSwitch.setChecked(preferenceHelper.getBoolean("sound_key", false));
            volumeSwitch.setOnCheckedChangeListener(new toggles.CheckedChangeHandler(this, 1));

        } else {

            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            activateText.setTextColor(getColor(R.color.white));

            flashSwitch.setChecked(preferenceHelper.getBoolean("flash_key", false));
            flashSwitch.setOnCheckedChangeListener(new FlashSwitchListener(this));

            vibrateSwitch.setChecked(preferenceHelper.getBoolean("vibration_key", false));
            vibrateSwitch.setOnCheckedChangeListener(new VibrateSwitchListener(this));

            volumeSwitch.setChecked(preferenceHelper.getBoolean("sound_key", false));
            volumeSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        }


        // The activate switch sits outside the theme branch, so it gets the same listener whatever
        // the theme.
        activateSwitch.setChecked(preferenceHelper.getBoolean("toggle_key", false));
        activateSwitch.setOnCheckedChangeListener(new ActivateSwitchListener(this));


        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(preferenceHelper.context);
        SharedPreferences.Editor edit = sp.edit();
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.putString("settingRun", "1");
        edit.apply();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(preferenceHelper.context);
        String seekVoloum = settings.getString("seekBar", "50");

        // The listener is attached before setProgress, so restoring the saved value notifies it,
        // with fromUser false, when the value differs from the current progress.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        // "seekBar" is stored as a string with default "50"; a non-numeric stored value makes
        // parseInt throw NumberFormatException.
        volumeSeekBar.setProgress(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(preferenceHelper.context).getString("seekBar", "50")));

        // Restore the saved media volume as a percentage of the maximum
        audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The percentage is divided by 100 as a float and the product is truncated. For example,
        // "50" with a maximum of 15 gives 0.5 × 15 = 7.5, which is set as 7. Flag 0 changes the
        // volume without showing the system volume panel.
        audio.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (int) ((Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(preferenceHelper.context).getString("progress", "50")) / 100) * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)),
                0);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The native ad held by NativeManager is destroyed together with this screen.
        NativeManager.getInstance(this).onDestroyAd();
        super.onDestroy();
    }

}
