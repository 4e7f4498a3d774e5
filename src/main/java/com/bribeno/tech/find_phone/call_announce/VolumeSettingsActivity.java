/*
 * Shows a banner ad and three seek bars bound to the ring, music and notification streams
 * (AudioManager stream types 2, 3 and 5). Each bar gets its stream's range and current level and a
 * StreamVolumeSeekBarListener for that stream.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;

import com.bribeno.tech.find_phone.R;

import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;
import common.StreamVolumeSeekBarListener;

public class VolumeSettingsActivity extends AppCompatActivity {
    public AudioManager audioManager = null;
    public SeekBar volumeSeekBar = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_volume_settings);


        Utils.setTitle(this, getSupportActionBar(), "Volume Settings");
        BannerManager.getInstance(this).showBannerAd(findViewById(R.id.adView));

        // Each setVolumeControlStream call replaces the one before, so after onCreate the hardware
        // volume keys control stream 5, the notification volume.
        setVolumeControlStream(2);
        // Each bar sits in its own try block, so a failure on one bar still lets the others be set
        // up.
        try {
            volumeSeekBar = findViewById(R.id.ringtone_seekbar);
            AudioManager audioManager2 = (AudioManager) getSystemService("audio");
            // Both fields are overwritten by each block; after onCreate they hold the notification
            // bar and its AudioManager.
            audioManager = audioManager2;
            // The bar runs from 0 to the stream's maximum, so one step of progress is one volume
            // step; for example a stream with 7 levels gives a bar with positions 0 to 7.
            volumeSeekBar.setMax(audioManager2.getStreamMaxVolume(2));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(2));
            volumeSeekBar.setOnSeekBarChangeListener(new StreamVolumeSeekBarListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setVolumeControlStream(3);
        try {
            volumeSeekBar = findViewById(R.id.alarm_seekbar);
            AudioManager audioManager3 = (AudioManager) getSystemService("audio");
            audioManager = audioManager3;
            volumeSeekBar.setMax(audioManager3.getStreamMaxVolume(3));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(3));
            volumeSeekBar.setOnSeekBarChangeListener(new StreamVolumeSeekBarListener(this, 3));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        setVolumeControlStream(5);
        try {
            volumeSeekBar = findViewById(R.id.notification_seekbar);
            AudioManager audioManager4 = (AudioManager) getSystemService("audio");
            audioManager = audioManager4;
            volumeSeekBar.setMax(audioManager4.getStreamMaxVolume(5));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(5));
            volumeSeekBar.setOnSeekBarChangeListener(new StreamVolumeSeekBarListener(this, 5));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here and acts like the back button; any other item goes to
        // the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
