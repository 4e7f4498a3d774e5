/*
 * Ends an SMS announcement when a watched system setting changes. It reaches into the service it
 * was built with for its preferences, its text-to-speech engine, its notification id and the
 * shared static notification manager.
 */
package observers;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.bribeno.tech.find_phone.call_announce.ServiceFolder.ServiceForSMS;

/**
 * Watches Settings.System for the SMS service, where a volume key changes a "volume_*" setting.
 * With "StopSmsVolKey" on, such a change silences the SMS announcement and stops the service.
 */
public class SettingsObserver extends ContentObserver {
    private final ServiceForSMS service;

    public SettingsObserver(ServiceForSMS service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // A missing "StopSmsVolKey" reads as 1, so stopping is on by default. A null URI, or one
        // whose text lacks "volume", leaves the announcement running.
        if (uri != null && uri.toString().contains("volume") && service.prefs.getInt("StopSmsVolKey", 1) == 1) {
            // Speech is stopped and the notification cancelled before stopSelf, so the spoken text
            // and its notification end together with the service.
            service.tts.stop();
            ServiceForSMS.notificationManager.cancel(service.notificationId);
            service.stopSelf();
        }
    }
}
