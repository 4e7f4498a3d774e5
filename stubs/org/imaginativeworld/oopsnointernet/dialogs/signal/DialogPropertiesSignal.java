/* Part of the no-internet dialog stand-in (see NoInternetDialogSignal): the dialog's texts and options. */
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

public class DialogPropertiesSignal {
    boolean cancelable;
    ConnectionCallback connectionCallback;
    /**
     * Texts left unset stay empty here and show as blank titles and messages, where the library
     * falls back to its own default wording.
     */
    String noInternetConnectionTitle = "";
    String noInternetConnectionMessage = "";
    boolean showInternetOnButtons;
    String pleaseTurnOnText = "";
    String wifiOnButtonText = "";
    String mobileDataOnButtonText = "";
    String onAirplaneModeTitle = "";
    String onAirplaneModeMessage = "";
    String pleaseTurnOffText = "";
    String airplaneModeOffButtonText = "";
    boolean showAirplaneModeOffButtons;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void setNoInternetConnectionTitle(String text) {
        noInternetConnectionTitle = text;
    }

    public void setNoInternetConnectionMessage(String text) {
        noInternetConnectionMessage = text;
    }

    public void setShowInternetOnButtons(boolean show) {
        showInternetOnButtons = show;
    }

    public void setPleaseTurnOnText(String text) {
        pleaseTurnOnText = text;
    }

    public void setWifiOnButtonText(String text) {
        wifiOnButtonText = text;
    }

    public void setMobileDataOnButtonText(String text) {
        mobileDataOnButtonText = text;
    }

    public void setOnAirplaneModeTitle(String text) {
        onAirplaneModeTitle = text;
    }

    public void setOnAirplaneModeMessage(String text) {
        onAirplaneModeMessage = text;
    }

    public void setPleaseTurnOffText(String text) {
        pleaseTurnOffText = text;
    }

    public void setAirplaneModeOffButtonText(String text) {
        airplaneModeOffButtonText = text;
    }

    public void setShowAirplaneModeOffButtons(boolean show) {
        showAirplaneModeOffButtons = show;
    }
}
