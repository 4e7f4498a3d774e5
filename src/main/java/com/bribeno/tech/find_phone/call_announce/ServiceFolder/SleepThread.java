/*
 * Thread that only sleeps three seconds and prints the stack trace if interrupted;
 * MyserviceNotification starts one from onDestroy.
 */
package com.bribeno.tech.find_phone.call_announce.ServiceFolder;

public class SleepThread extends Thread {
    public SleepThread() {
    }

    public void run() {
        try {
            sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
