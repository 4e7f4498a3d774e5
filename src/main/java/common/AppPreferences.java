/*
 * Writes values to the app's preference file through one shared instance, opening the file lazily
 * on the first save.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeno.tech.find_phone.R;

/** The app's preference file (R.string.app_pref_name), opened on first use. */
public class AppPreferences {
    /**
     * One shared instance, so the SharedPreferences opened on the first save serves every later
     * save.
     */
    public static final AppPreferences instance = new AppPreferences();
    public SharedPreferences preferences;

    /** Stores a boolean as a boolean, anything else as its text. */
    public void save(String key, Object value, Context context) {
        // The file is opened with the first context passed. Later calls reuse it and only use
        // their own context when preferences is still null.
        if (preferences == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // String.valueOf turns an int 5 into "5" and a null value into the text "null", so
            // readers must fetch these as strings.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
