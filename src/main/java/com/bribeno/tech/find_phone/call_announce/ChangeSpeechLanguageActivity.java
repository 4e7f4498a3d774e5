/*
 * Lets the user pick a speech language from those the device engine knows. onCreate builds a
 * custom action-bar title and starts a TextToSpeech engine while a progress bar shows. onInit
 * checks every locale the JVM knows against the engine and keeps the display names that match a
 * fixed set of three-letter language codes. It then fills a one-column RecyclerView through a
 * LanguageAdapter given this activity, the engine and the names, and hides the progress bar.
 * onDestroy shuts the engine down.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import announce.LanguageAdapter;

public class ChangeSpeechLanguageActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Shared with LanguageAdapter but owned here; released in onDestroy.
     */
    public TextToSpeech tts;
    public RecyclerView languageList;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_language);

        // The title is a hand-built TextView shown as the action bar's custom view.
        ActionBar actionBar = getSupportActionBar();
        TextView textView = new TextView(this);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);
        textView.setText("Language Setting");
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium));
        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so the up arrow
        // has to be turned back on after it.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(textView);
        getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        progressBar = findViewById(R.id.progressBar);
        tts = new TextToSpeech(this, this);
        languageList = findViewById(R.id.listViewss);
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onInit(int status) {
        // The status argument is not read; availability is checked per locale with
        // isLanguageAvailable instead.
        Locale[] locale = Locale.getAvailableLocales();
        ArrayList<String> list = new ArrayList<>();
        int res;
        // Holds the display language of the last locale accepted by the checks below; a locale
        // whose name it contains is skipped, so runs of the same language, such as several English
        // regions, count once.
        String dispLang = "";
        // ISO 639-2 language codes; only display names that contain one of these codes' display
        // languages are listed.
        String[] langCode = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};
        for (Locale loc : locale) {
            try {
                res = tts.isLanguageAvailable(loc);
                // 0 is LANG_AVAILABLE and -1 is LANG_MISSING_DATA, so languages still needing a
                // data download are listed too; other results, such as country-level matches 1 and
                // 2 or -2 for unsupported, are skipped.
                if (res == 0) {
                    if (!dispLang.contains(loc.getDisplayLanguage())) {
                        dispLang = loc.getDisplayLanguage();
                        for (int i = 0; i < langCode.length; i++) {
                            // Example: Locale.FRANCE shows as "French", the same as new
                            // Locale("fra"), so "French" is added; both names come from the same
                            // default locale, so they match in any UI language.
                            if (dispLang.contains(new Locale(langCode[i]).getDisplayLanguage())) {
                                list.add(loc.getDisplayLanguage());
                            }
                        }
                    }
                } else if (res == -1 && !dispLang.contains(loc.getDisplayLanguage())) {
                    dispLang = loc.getDisplayLanguage();
                    for (int i = 0; i < langCode.length; i++) {
                        if (dispLang.contains(new Locale(langCode[i]).getDisplayLanguage())) {
                            list.add(loc.getDisplayLanguage());
                        }
                    }
                }
            }
            catch(Exception ignored){

            }
        }
        LanguageAdapter adapter = new LanguageAdapter(this, tts, list);
        // A grid with a span count of 1 lays the languages out as a single column.
        RecyclerView.LayoutManager llm = new GridLayoutManager(this, 1);
        languageList.setLayoutManager(llm);
        // Hidden only once the list is built, so it covers the whole engine scan.
        progressBar.setVisibility(View.INVISIBLE);
        languageList.setHasFixedSize(true);
        languageList.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        // Releases the speech engine that onCreate connected to.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Unlike the other screens, the home arrow finishes the activity directly rather than
            // calling onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
