/*
 * Ends MyserviceNotification after its single text-to-speech utterance.
 */
package helpers;

import android.speech.tts.UtteranceProgressListener;

import com.bribeno.tech.find_phone.call_announce.ServiceFolder.MyserviceNotification;

/** Stops the notification announcer once its sentence is spoken. */
public class NotificationUtteranceListener extends UtteranceProgressListener {
    private final MyserviceNotification service;

    public NotificationUtteranceListener(MyserviceNotification service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Only onDone stops the service. onStart and onError do nothing.
        service.stopSelf();
    }

    @Override
    public void onError(String utteranceId) {
    }
}
