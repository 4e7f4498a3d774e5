/*
 * Opens ChangeSpeechLanguageActivity, where LanguageAdapter lists the languages, from its row.
 */
package announce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.call_announce.ChangeSpeechLanguageActivity;

/** The speech-language row: opens the language list. */
public class SpeechLanguageClickListener implements View.OnClickListener {
    private final Activity activity;

    public SpeechLanguageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChangeSpeechLanguageActivity.class));
    }
}
