/*
 * Lists speech languages by their display names and marks the one saved in "SpeakCallerName". A
 * tap goes through Holder.onClick: codeOf turns the name into a three-letter code, which is saved,
 * every row is rebound so the tick moves, and the TextToSpeech engine passed in speaks the sample
 * sentence in that language. Binding reads the saved code back and compares its display name with
 * each row.
 */
package announce;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the language screen, by display name, a tick on the saved one. A tap saves the
 * language's three-letter code as "key1" in "SpeakCallerName", where the announcing services make
 * their Locale from it, and speaks the sample sentence in it.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    private final Activity activity;
    private final TextToSpeech tts;
    private final ArrayList<String> languages;
    private final SharedPreferences prefs;

    public LanguageAdapter(Activity activity, TextToSpeech tts, ArrayList<String> languages) {
        this.activity = activity;
        this.tts = tts;
        this.languages = languages;
        // The prefs the announcing code reads its language from, so a tap here changes what they
        // use.
        prefs = activity.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    /** The three-letter code of the language shown as displayLanguage; English when none is. */
    static String codeOf(String displayLanguage) {
        // The first available locale whose display language matches wins: "French" gives "fra". A
        // name no locale shows falls through to "eng".
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage().equals(displayLanguage)) {
                return locale.getISO3Language();
            }
        }
        return "eng";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.text_view_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String language = languages.get(position);
        holder.text.setText(language);
        // The saved code is turned back into a display name to compare with the row; with nothing
        // saved, "eng" ticks English.
        boolean saved = new Locale(prefs.getString("key1", "eng")).getDisplayLanguage().equals(language);
        holder.tick.setImageResource(saved ? R.drawable.lang_tick : R.drawable.lang_untick);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;
        final ImageView tick;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.my_text);
            tick = view.findViewById(R.id.cb_listview);
            view.findViewById(R.id.linear_listviewItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's place at tap time, so the name read matches what
            // is on screen.
            String language = languages.get(getAdapterPosition());
            String code = codeOf(language);
            // Saved before the rebind below, since binding reads the tick from prefs.
            prefs.edit().putString("key1", code).apply();
            // Every row is rebound because the row that lost its tick is not tracked.
            notifyDataSetChanged();
            tts.setLanguage(new Locale(code));
            // QUEUE_FLUSH cuts off any sample still playing, so quick taps speak only the last
            // language.
            tts.speak(activity.getString(R.string.speaking_example), TextToSpeech.QUEUE_FLUSH, null, "speaking_example");
            Toast.makeText(activity, activity.getString(R.string.you_have_selected) + " " + language, Toast.LENGTH_SHORT).show();
        }
    }
}
