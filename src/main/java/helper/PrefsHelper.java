/*
 * Wraps a context to read boolean settings from the default shared preferences.
 */
package helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the settings of SetActivity and ShowFullScreenActivity from the default preferences.
 */
public class PrefsHelper {

    public Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Looks up the default preferences on every call and returns defValue when the key was
        // never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
