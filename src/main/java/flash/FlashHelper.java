/*
 * Switches the torch of the first listed camera through CameraManager and remembers the last state
 * this object set.
 */
package flash;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Turns the torch of the first camera on or off, as AlertActivity's BlinkLight does. isOn tells
 * whether this helper last turned it on.
 */
public class FlashHelper {

    /**
     * Only changes after setTorchMode returns, so a failed call leaves it unchanged. Changes made
     * outside this object are not reflected.
     */
    public boolean isOn = false;
    private final CameraManager cameraManager;

    public FlashHelper(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setFlash(boolean on) {
        try {
            // An empty camera id list throws ArrayIndexOutOfBoundsException here.
            String cameraId = cameraManager.getCameraIdList()[0];
            cameraManager.setTorchMode(cameraId, on);
            isOn = on;
        } catch (CameraAccessException e) {
            // CameraAccessException is rethrown unchecked, so callers need no try block but can
            // crash if they don't catch it.
            throw new RuntimeException(e);
        }
    }
}
