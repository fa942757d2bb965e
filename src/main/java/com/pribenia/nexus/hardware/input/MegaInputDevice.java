/*
 * Static pass-through returning the display ID associated with an input device.
 */
package com.pribenia.nexus.hardware.input;

import android.view.InputDevice;

public class MegaInputDevice {

    public static int getAssociatedDisplayId(InputDevice inputDevice) {
        return inputDevice.getAssociatedDisplayId();
    }
}
