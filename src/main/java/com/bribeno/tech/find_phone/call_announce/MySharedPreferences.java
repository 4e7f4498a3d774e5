/*
 * Shows a preference screen loaded from the my_xml_sharedpreferences XML. Each time the screen
 * pauses or resumes, it copies the "ringtone", "notification" and "alarm" strings from the default
 * shared preferences into the system's default ringtone, notification and alarm sounds.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.bribeno.tech.find_phone.R;

public class MySharedPreferences extends PreferenceActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.my_xml_sharedpreferences);
    }



    @Override
    public final void onPause() {
        super.onPause();
        // An exception in any of the three calls skips the ones after it and is ignored, so the
        // saved preferences may differ from the system defaults.
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key becomes the string "<unset>", which is parsed as a Uri and written as
            // the default.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(defaultSharedPreferences.getString("ringtone", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(defaultSharedPreferences.getString("notification", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(defaultSharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Copying on resume as well reapplies the stored choices each time the screen comes back,
        // before any edit is made.
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(defaultSharedPreferences.getString("ringtone", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(defaultSharedPreferences.getString("notification", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(defaultSharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception unused) {
        }
    }
}
