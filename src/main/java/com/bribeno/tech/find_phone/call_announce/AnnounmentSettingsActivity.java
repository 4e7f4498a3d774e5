/*
 * Settings screen for speech announcements. Four rows open the language, rate, pitch and
 * text-voice settings through their own listeners, each given this activity. A TextToSpeech engine
 * starts in onCreate with this activity as its init callback. onInit switches it to US English and
 * enables the text-voice row only when both init and language succeed, and onDestroy stops the
 * engine and shuts it down.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeno.tech.find_phone.R;

import com.bribeno.tech.find_phone.ad.BannerManager;
import com.bribeno.tech.find_phone.utils.Utils;

import java.util.Locale;

import announce.PitchClickListener;
import announce.SpeechLanguageClickListener;
import announce.SpeechRateClickListener;
import announce.TextVoiceClickListener;

public class AnnounmentSettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Passed as the second argument of the TextVoiceClickListener.
     */
    public static final int START_INDEX = 0;
    public RelativeLayout speechLanguageLayout;
    public RelativeLayout speechRateLayout;
    public RelativeLayout pitchLayout;
    public RelativeLayout textVoiceLayout;
    /**
     * Engine owned by this activity: created in onCreate and shut down in onDestroy.
     */
    public TextToSpeech tts;
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announment_settings);
        Utils.setTitle(this, getSupportActionBar(), "Announcement Setting");
        BannerManager.getInstance(this).showBannerAd(findViewById(R.id.adView));

        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        speechLanguageLayout = findViewById(R.id.linear_click_change_speech_language);
        speechRateLayout = findViewById(R.id.linear_click_speech_rate);
        pitchLayout = findViewById(R.id.linear_click_change_pitch);
        textVoiceLayout = findViewById(R.id.linear_click_text_voice);
        // onInit touches textVoiceLayout, so that view is looked up before the engine is created.
        tts = new TextToSpeech(this, this);

        speechLanguageLayout.setOnClickListener(new SpeechLanguageClickListener(this));
        speechRateLayout.setOnClickListener(new SpeechRateClickListener(this));
        pitchLayout.setOnClickListener(new PitchClickListener(this));
        textVoiceLayout.setOnClickListener(new TextVoiceClickListener(this,START_INDEX));
    }

    @Override
    public final void onInit(int status) {
        String msg;
        // 0 is TextToSpeech.SUCCESS; any other status only logs a failure.
        if (status == 0) {
            int result = tts.setLanguage(Locale.US);
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; in both cases the text-voice
            // row keeps its layout state.
            if (result == -1 || result == -2) {
                msg = "This Language is not supported";
                Log.e("TTS", msg);
                return;
            }
            // Reached only after a successful init with US English accepted.
            textVoiceLayout.setEnabled(true);
            return;
        }
        msg = "Initilization Failed!";
        Log.e("TTS", msg);
    }

    @Override
    public final void onDestroy() {
        if (tts != null) {
            // Stopping first halts any speech in progress before the engine is released.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
