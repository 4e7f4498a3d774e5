/*
 * Receives phone-state broadcasts and, while a call rings, looks up the caller's contact name,
 * checks the battery level and ringer mode against settings in the private "SpeakCallerName"
 * preferences, and starts MyServiceForCall when an announcement is allowed. The name found is kept
 * in the static callerName field, and "sound_off" is saved just before the service starts. Idle
 * and off-hook states stop the service and clear "CALL_STATUS"; idle also resets the call-active
 * flag kept in AppPreferences. startCallService reads that flag, which it sets on each start, to
 * avoid starting the service again while a call is still marked active.
 */
package com.bribeno.tech.find_phone.call_announce.BroadCastFolder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.MyServiceForCall;

import java.util.List;

import common.AppPreferences;

public class MyReceiverForCall extends BroadcastReceiver {
    public Context context;
    public AudioManager audioManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public String callState;
    /**
     * Set on each ringing broadcast that passes the battery check, to the contact's display name
     * or "Unknown"; cleared to an empty string for any state other than ringing, idle or off-hook.
     */
    public static String callerName;

    public List<ActivityManager.RunningServiceInfo> runningServices;


    /**
     * Reads the sharedPreferences field, so onReceive must set it first. When "AnnounceCallActive"
     * is 1, only an already running MyServiceForCall stops the start; otherwise a true call-active
     * flag in AppPreferences stops it as well. Each path starts the service in the foreground from
     * API 26 up and as a plain service below, then saves the flag as true.
     */
    public final void startCallService(Context context) {
        if (sharedPreferences.getInt("AnnounceCallActive", 0) == 1) {
            if (isCallServiceRunning(context)) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Log.d("MyReceiverForCall", "startCallService: ORIO");
                ContextCompat.startForegroundService(context, new Intent(context, MyServiceForCall.class));
            } else {
                Log.d("MyReceiverForCall", "startCallService: NOT_ORIO");
                context.startService(new Intent(context, MyServiceForCall.class));
            }
            AppPreferences.instance.save(context.getResources().getString(R.string.call_is_active), Boolean.valueOf(true), context);
            return;
        }
        AppPreferences appPreferences = AppPreferences.instance;
        String callActiveKey = context.getResources().getString(R.string.call_is_active);
        // The AppPreferences singleton may not have loaded its preferences yet when the receiver
        // runs, so it opens the app's preference file here before reading the flag.
        if (appPreferences.preferences == null) {
            appPreferences.preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), 0);
        }
        // A true flag means an earlier ringing broadcast already started the service and no idle
        // state has reset the flag since.
        if (appPreferences.preferences.getBoolean(callActiveKey, false)) {
            return;
        }
        if (isCallServiceRunning(context)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            Log.d("MyReceiverForCall", "startCallService: ORIO");
            ContextCompat.startForegroundService(context, new Intent(context, MyServiceForCall.class));
        } else {
            Log.d("MyReceiverForCall", "startCallService: NOT_ORIO");
            context.startService(new Intent(context, MyServiceForCall.class));
        }
        appPreferences.save(context.getResources().getString(R.string.call_is_active), Boolean.valueOf(true), context);
    }

    @Override
    @SuppressLint({"UnsafeProtectedBroadcastReceiver", "WrongConstant"})
    public final void onReceive(Context context, Intent intent) {
        String string;
        boolean batteryPercent;
        this.context = context;
        // Every setting read in this method comes from this file, and startCallService reads it
        // through the same field.
        sharedPreferences = context.getSharedPreferences("SpeakCallerName", 0);
        new Intent(this.context, MyServiceForCall.class);

        // Announcing is possible only when "call" is 1; a missing key counts as 1.
        callPref = sharedPreferences.getInt("call", 1);

        try {
            callState = intent.getExtras().getString("state");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // With READ_CALL_LOG each ringing broadcast comes twice, once without the number and in
            // no fixed order: that copy changes nothing, the one with the number sets callerName.
            if (number == null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // CALL_STATUS is only written again here when it is already true, so a ringing
            // broadcast never turns a false status to true.
            if (context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getBoolean("CALL_STATUS", false)) {
                setCallStatus(context, true);
            }
            // Announce only while the battery level is above the configured threshold
            try {
                // The default threshold is 15 percent when the key is missing.
                int batteryThreshold = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getInt("battry_precent_pref", 15);
                try {
                    // A null receiver with the sticky BATTERY_CHANGED filter returns the last
                    // battery broadcast without subscribing. With level 40 and threshold 15 the
                    // check passes; with level 15 it fails, because the comparison is strict.
                    batteryPercent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                            .getIntExtra("level", -1) > batteryThreshold;
                } catch (RuntimeException e) {
                    // If the level can't be read, announcing is allowed only for a negative
                    // threshold.
                    batteryPercent = batteryThreshold < 0;
                }
            } catch (RuntimeException e) {
                // A failure reading the threshold itself lets the announcement go ahead.
                batteryPercent = true;
            }
            if (batteryPercent) {
                try {
                    // Looks the number up through the contacts phone-lookup URI; any exception in
                    // the lookup, including a null cursor reaching getCount, ends in "Unknown".
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    Cursor cursor = this.context.getContentResolver()
                            .query(uri, new String[]{"display_name"}, null, null, null);
                    try {
                        // When several contacts match, only the first row's display name is used.
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            string = cursor.getString(cursor.getColumnIndex("display_name"));
                        } else {
                            string = "Unknown";
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } catch (Exception unused) {
                    string = "Unknown";
                }
                callerName = string;
                // AudioManager ringer modes 0, 1 and 2 are silent, vibrate and normal. Silent and
                // vibrate each need their own opt-in preference as well as callPref 1, while
                // normal needs only callPref 1; any other mode leaves z false.
                int ringerMode = audioManager.getRingerMode();
                boolean z = false;
                // Saved below as "sound_off": true for silent and vibrate, false for normal.
                boolean soundOff = true;
                if (ringerMode == 0) {
                    z = sharedPreferences.getInt("AnnounceSilentMode", 0) == 1 && callPref == 1;
                } else if (ringerMode == 1) {
                    z = sharedPreferences.getInt("AnnounceVibratetMode", 0) == 1 && callPref == 1;
                } else if (ringerMode == 2) {
                    z = callPref == 1;
                    soundOff = false;
                }
                if (z) {
                    this.editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit();
                    this.editor.putBoolean("sound_off", soundOff);
                    // commit writes synchronously, so the value is stored before the service
                    // starts on the next line.
                    this.editor.commit();
                    startCallService(context);
                }
            }
        } else if (callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            // Idle ends the call: the service stops, the status is cleared and the call-active
            // flag is reset, so startCallService may start the service again on the next ringing
            // call.
            context.stopService(new Intent(context, MyServiceForCall.class));
            setCallStatus(context, false);
            AppPreferences.instance.save(context.getResources().getString(R.string.call_is_active), Boolean.valueOf(false), context);
        } else if (callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // Answering stops the announcement but leaves the call-active flag set until the phone
            // returns to idle.
            context.stopService(new Intent(context, MyServiceForCall.class));
            setCallStatus(context, false);
        } else {
            // For any other state, a running service is sent a start intent with the "Orio" extra
            // above API 26, and is stopped directly at 26 or below.
            callerName = "";
            Context context2 = this.context;
            if (isCallServiceRunning(context2)) {
                if (Build.VERSION.SDK_INT > 26) {
                    Log.d("MyReceiverForCall", "stopCallService: STOP ORIO");
                    context2.startService(new Intent(context2, MyServiceForCall.class).putExtra("Orio", true));
                } else {
                    Log.d("MyReceiverForCall", "stopCallService: NOT_ORIO");
                    context2.stopService(new Intent(context2, MyServiceForCall.class));
                }
            }
        }
    }

    /**
     * Returns true only when a running service's class name is MyServiceForCall's. Any exception
     * counts as not running.
     */
    public final boolean isCallServiceRunning(Context context2) {
        try {
            String str = MyServiceForCall.class.getName();
            // Integer.MAX_VALUE asks for as many running services as the platform will report;
            // from API 26 the platform reports only this app's own services, which still covers
            // this check.
            this.runningServices = ((ActivityManager) context2.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo componentInfo : this.runningServices) {
                if (str.equals(componentInfo.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes CALL_STATUS with a synchronous commit; onReceive clears it on idle and off-hook.
     */
    public final void setCallStatus(Context context, boolean b) {
        editor = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit();
        editor.putBoolean("CALL_STATUS", b);
        editor.commit();
    }

    /**
     * Read from the "call" preference at the start of each onReceive.
     */
    public int callPref;
}
