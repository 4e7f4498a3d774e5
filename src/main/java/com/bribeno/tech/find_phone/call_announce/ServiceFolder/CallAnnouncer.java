/*
 * Speaks one caller announcement for MyServiceForCall. It reads the caller name that
 * MyReceiverForCall keeps in a static field, along with the service's preferences and its before
 * and after phrases. It may turn the ring volume down through the service, then queues the phrase
 * on the service's shared TextToSpeech engine. It holds no state of its own, since every value it
 * reads or writes lives on the service. The service must therefore have created tts, prefs and the
 * phrases before run is called, and MyServiceForCall does this by running it from onInit.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.BroadCastFolder.MyReceiverForCall;

import java.util.HashMap;

import helpers.CallUtteranceListener;

public final class CallAnnouncer implements Runnable {
    public final MyServiceForCall service;

    public CallAnnouncer(MyServiceForCall service) {
        this.service = service;
    }

    @Override
    public void run() {
        MyServiceForCall service = this.service;
        String str2 = "Volumer";
        try {
            service.announceCount++;
            // A null name makes equalsIgnoreCase throw; the catch below only prints it, and
            // nothing is spoken.
            String speakCallerName = MyReceiverForCall.callerName;

            HashMap<String, String> myHashAlarm = new HashMap<>();
            // The utterance id lets progress callbacks report on this utterance; the 0 passed to
            // speak is QUEUE_FLUSH, which drops anything still queued.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
            // Re-read on every run; onDestroy checks these same two fields before it restores the
            // ring volume.
            service.soundOff = service.prefs.getBoolean("sound_off", false);
            service.lowerTones = service.prefs.getInt("AnnounceLowerTones", 1);
            if (speakCallerName.equalsIgnoreCase("Unknown")) {
                String str3 = service.getResources().getString(R.string.an_unknown) + " ";

                // The volume is lowered only when lowerTones is 1 and sound is not off; with
                // lowerTones 0, for example, it just logs and speaks at the current volume.
                if (service.lowerTones != 1) {
                    Log.d(str2, "False");
                   } else if (!service.soundOff) {
                    service.setMusicVolume();
                }

                service.tts.setSpeechRate(service.prefs.getFloat("rate", 1.0f));
                service.tts.setPitch(service.prefs.getFloat("pitch", 1.0f));
                TextToSpeech textToSpeech = service.tts;
                textToSpeech.speak(service.beforeAnnouncement + " " + str3 + " " + service.afterAnnouncement, 0, myHashAlarm);

            } else {

                if (service.lowerTones != 1) {
                    Log.d(str2, "False");
                } else if (!service.soundOff) {
                    service.setMusicVolume();
                }

                service.tts.setSpeechRate(service.prefs.getFloat("rate", 1.0f));
                // Sets the speech pitch for the TextToSpeech engine. 1.0 is the normal pitch, lower values lower the tone of the synthesized voice, greater values increase it.
                service.tts.setPitch(service.prefs.getFloat("pitch", 1.0f));
                service.tts.speak(service.beforeAnnouncement + " " + speakCallerName + " " + service.afterAnnouncement, 0, myHashAlarm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try block, so it runs whether speaking succeeded or threw.
        service.tts.setOnUtteranceProgressListener(new CallUtteranceListener(service));
    }
}
