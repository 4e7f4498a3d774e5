/*
 * Plays a sample with the speech settings saved so far, using the settings activity's prefs and
 * TextToSpeech engine; the index passed in is not kept.
 */
package announce;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.AnnounmentSettingsActivity;

import java.util.Locale;

/**
 * The text-voice row: speaks the sample sentence in the saved language, rate and pitch, as the
 * announcements will sound.
 */
public class TextVoiceClickListener implements View.OnClickListener {
    private final AnnounmentSettingsActivity activity;

    public TextVoiceClickListener(AnnounmentSettingsActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.prefs;
        TextToSpeech tts = activity.tts;
        // The engine is set again on each tap, so changes made on the other screens are heard here
        // without restarting.
        tts.setLanguage(new Locale(prefs.getString("key1", "eng")));
        tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
        // With nothing saved, rate and pitch are 1.0, the engine's normal values, and the language
        // is "eng".
        tts.setPitch(prefs.getFloat("pitch", 1.0f));
        tts.speak(activity.getString(R.string.speaking_example), TextToSpeech.QUEUE_FLUSH, null, "speaking_example");
    }
}
