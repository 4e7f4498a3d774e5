package com.bribeno.tech.find_phone.Activity;

/** Holds a reference to the SplashActivity */
public final class SplashActivityHolder {
    /**
     * Set once in the constructor; the reference cannot be reassigned afterwards.
     */
    public final SplashActivity activity;
    public SplashActivityHolder(SplashActivity a) {
        this.activity = a;
    }
}
