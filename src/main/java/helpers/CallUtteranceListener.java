/*
 * Drives repeat announcements for MyServiceForCall, reading and using its shared fields:
 * repeatCount, announceCount, handler, announcer and delayMillis. The service's text-to-speech
 * engine calls onDone after each utterance, which reposts the announcer or stops the service.
 */
package helpers;

import android.speech.tts.UtteranceProgressListener;

import com.bribeno.tech.find_phone.call_announce.ServiceFolder.MyServiceForCall;

/**
 * Follows the caller announcement: once one is spoken, the next is posted after the set delay
 * until the repeat choice is reached, then the service stops. Position 0 of the repeat list
 * ("Continuously Announce") repeats until the call stops the service.
 */
public class CallUtteranceListener extends UtteranceProgressListener {
    /** Announcements for each position of the repeat list. */
    static final int[] TIMES = {0, 1, 2, 4, 5, 8, 10};
    private final MyServiceForCall service;

    public CallUtteranceListener(MyServiceForCall service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // announceCount starts at 1 and each announcement adds one before speaking.
        if (service.repeatCount == 0 || service.announceCount <= TIMES[service.repeatCount]) {
            service.handler.postDelayed(service.announcer, service.delayMillis);
        } else {
            // Ends the service once the limit is passed. onError does neither, so an utterance
            // that fails does not repost.
            service.stopSelf();
        }
    }

    @Override
    public void onError(String utteranceId) {
    }
}
