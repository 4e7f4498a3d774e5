/*
 * Seismic ShakeDetector subclass that only hands its listener to the base class.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import com.squareup.seismic.ShakeDetector;

public class SmsShakeDetector extends ShakeDetector {
    public SmsShakeDetector(ShakeDetector.Listener listener) {

        super(listener);

    }
}
