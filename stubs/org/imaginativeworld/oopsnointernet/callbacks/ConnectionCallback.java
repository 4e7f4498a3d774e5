/* Part of the no-internet dialog stand-in (see dialogs.signal.NoInternetDialogSignal). */
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
