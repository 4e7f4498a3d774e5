/*
 * Shares preference keys, the foreground service's notification channel id and a few static
 * helpers between screens. The SMART_MODE and ENABLE_* keys sit beside the documented ones in the
 * same MY_PREF file. Activity_OPEN is mutable static state, so every screen reading or writing it
 * sees the same value. showGPSAlert and onDialogClick work as a pair: the dialog's OK goes through
 * ActivityDialogListener with index 2 and ends in onDialogClick.
 */
package com.bribeno.tech.find_phone.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import com.bribeno.tech.find_phone.Activity.ActivityDialogListener;
import com.bribeno.tech.find_phone.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Keys and helpers shared by the screens: the clap-to-find preferences (file MY_PREF), the alert's
 * extra, the service's notification channel and the action-bar title.
 */
public class Utils {

    public static final String MY_PREF = "find_phone_pref";
    public static final String ENABLE_CLAP = "enable_clap";
    public static final String SMART_MODE = "smart_mode";
    public static final String ENABLE_FLASH = "enable_flash";
    /** The clap frequency in Hz, an int. */
    public static final String CLAP_FREQUENCY = "clap_frequency";
    /** The alert's volume, an int from 0 to 100. */
    public static final String ALERT_VOLUME = "alert_volume";
    /** The extra that carries the alert's message. */
    public static final String ALERT_TYPE = "alert_type";
    /**
     * Used as the notification channel id, so every notification posted on it must use this exact
     * string.
     */
    public static final String CHANNEL_ID = "Find Phone";

    /** Set by SplashActivity; the first ad callback that sees it clears it and opens StartActivity. */
    public static boolean Activity_OPEN = false;

    /** Shows title in the gotham_medium font, black on a white bar, with the up arrow. */
    public static void setTitle(Activity activity, ActionBar actionBar, String title) {
        TextView titleTV = new TextView(activity);
        // Turning off font padding removes the font's extra space above and below the glyphs
        // inside the bar.
        titleTV.setIncludeFontPadding(false);
        titleTV.setSingleLine(true);
        titleTV.setText(title);
        titleTV.setTypeface(ResourcesCompat.getFont(activity, R.font.gotham_medium));
        // The plain float overload of setTextSize takes scaled pixels (sp), so the title follows
        // the user's font-size setting.
        titleTV.setTextSize(16);
        titleTV.setTextColor(Color.BLACK);
        // The built-in title must be hidden and custom display enabled, or the TextView set below
        // would not replace the title.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(titleTV);
    }

    /**
     * Reports whether ClapService is currently running. It compares the class name of each running
     * service against ClapService's fully qualified name and returns on the first match, or false
     * when none matches.
     */
    public static boolean clapForegroundServiceIsRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the running-service list without a cap on its length.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ClapService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Asks to turn on location; OK goes through ActivityDialogListener to onDialogClick. */
    public static void showGPSAlert(Activity activity) {
        // The index 2 passed to ActivityDialogListener is what routes the OK button to
        // onDialogClick. Cancel has no listener, so it only closes the dialog.
        new MaterialAlertDialogBuilder(activity)
                .setTitle("GPS is off")
                .setMessage("Turn on location (GPS) to use this feature.")
                .setPositiveButton("OK", new ActivityDialogListener(activity, 2))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** The GPS dialog's OK: opens the location settings. */
    public static void onDialogClick(Activity activity, DialogInterface dialog, int which) {
        // Settings are opened before the dismiss, so the dialog closes as the settings screen
        // comes up.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }
}
