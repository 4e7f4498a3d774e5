/*
 * Seismic ShakeDetector subclass that only hands its listener to the base class.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

import com.squareup.seismic.ShakeDetector;

public class NotificationShakeDetector extends ShakeDetector {
    public NotificationShakeDetector(ShakeDetector.Listener listener) {

        super(listener);

    }
}
