/*
 * Watches posted status-bar notifications and picks out those from messaging apps and from one
 * dialer package. For each match it keeps the title and body text in two static fields that other
 * code can read. For messaging notifications, when the int "sms" stored in the "SpeakCallerName"
 * preferences is 1, it also starts ServiceForSMS, as a foreground service on Android O and later.
 * onCreate has to run before any notification arrives, because onNotificationPosted reads the
 * prefs field it opens.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public class ServiceNotificationForSMS extends NotificationListenerService {
    /**
     * Static, so the latest matched sender and text are shared by every instance; the sender stays
     * null until the first match, while the text starts out empty.
     */
    public static String lastSenderName;
    public static String lastMessageText = "";
    /**
     * Read again on each posted notification, so a changed preference applies without restarting
     * the listener.
     */
    public int smsForwardMode;
    public SharedPreferences prefs;
    public ServiceNotificationForSMS context;
    public Intent serviceIntent;

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("TAG", "onCreate: ");
        // Mode 0 is Context.MODE_PRIVATE; every later read and the mode lookup use this same
        // preferences file.
        prefs = getSharedPreferences("SpeakCallerName", 0);
        prefs.getString("Specific_name_4_unknown_sms", "an unknown ");
        prefs.getBoolean("Announce_unknow_pref_switch_sms", true);
        prefs.getString("Before_announcment_pref_sms", "You have a message from !");
        prefs.getString("After_announcment_pref_sms", "! and the message is ");
        prefs.getString("Specific_name_4_unknown_sms", "an unknown ");
        prefs.getBoolean("Announce_unknow_pref_switch_sms", true);


        // The listener itself serves as the Context for building and starting the SMS service
        // intent.
        context = ServiceNotificationForSMS.this;
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {

        Log.d("TAG", "onNotification: ");
        // tickerText may be null, and string concatenation then prints "null" instead of throwing.
        String notificationTitle = sbn.getNotification().tickerText + " \t " + sbn.getPackageName();
        Log.i("notification", "ID :" + sbn.getId() + " \t " + notificationTitle);
        smsForwardMode = prefs.getInt("sms", 0);
        // A substring test on the package name, so any package whose name contains "messaging" or
        // "mms" takes this branch.
        if (sbn.getPackageName().contains("messaging") || sbn.getPackageName().contains("mms")) {
            Log.d("TAG", "onNotificationMsg: ");
            Bundle extras = sbn.getNotification().extras;
            Log.d("ServiceNotificationForSMS", "onNotificationPosted bundle=: " + extras);
            // Without extras nothing is stored, so the last sender and text keep their earlier
            // values.
            if (extras == null) return;
            try {
                String msg = sbn.getNotification().extras.getString("android.text");
                String title = extras.getString("android.title");
                // Messaging apps often post styled text, which getString gives as null: read both as
                // text of any kind.
                msg = Objects.toString(extras.getCharSequence("android.text"), null);
                // Objects.toString with a null default leaves a missing key as null, and then
                // "null" appears in smsText.
                title = Objects.toString(extras.getCharSequence("android.title"), null);
                String smsText = "MSG: " + msg + " FROM: " + title;
                // Both fields are updated before the mode check, so they change even when
                // forwarding is off.
                lastSenderName = title;
                lastMessageText = msg;
                Log.d("TAG", "onNotification:smsCheck ");
                if (smsForwardMode == 1) {
                    Log.d("ServiceNotificationForSMS", "MSGSMSServices: " + msg + " FROM: " + title);
                    // The intent carries no extras; the text is left only in the static fields.
                    serviceIntent=new Intent(context, ServiceForSMS.class);
                    // A service started with startForegroundService must call startForeground soon
                    // after it starts, or the system stops it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d("ServiceNotificationForSMS", "onCallStateChanged: ORIO");
                        ContextCompat.startForegroundService(context, serviceIntent);
                    } else {
                        Log.d("ServiceNotificationForSMS", "onCallStateChanged: BelowOreo");
                        context.startService(serviceIntent);
                    }
                }
                Log.d("ServiceNotificationForSMS", smsText);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (sbn.getPackageName().equals( "com.google.android.dialer")) {
            Bundle extras = sbn.getNotification().extras;
            if (extras == null) return;
            try {
                // getString gives null when the text is styled rather than a plain String.
                String notificationText = sbn.getNotification().extras.getString("android.text");
                String missedCallFrom = extras.getString("android.title");
                String smsText = "MSG: " + notificationText + " FROM: " + missedCallFrom;
                lastMessageText = notificationText;
                lastSenderName = missedCallFrom;
                Log.d("ServiceNotificationForSMS", smsText);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Log.d("TAG", "onNotificationNotPOsted: ");
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {

        Log.i("Msg", "Notification Removed");
    }

}
