/*
 * Seismic ShakeDetector subclass that only hands its listener to the base class.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import com.squareup.seismic.ShakeDetector;

public class CallShakeDetector extends ShakeDetector {
    public CallShakeDetector(ShakeDetector.Listener listener) {
        super(listener);


    }
}
