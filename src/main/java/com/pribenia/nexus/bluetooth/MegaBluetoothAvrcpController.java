package com.pribenia.nexus.bluetooth;

/**
 * MegaBluetoothAvrcpController
 */
public class MegaBluetoothAvrcpController {
    /**
     * @see BluetoothAvrcpController#ACTION_CONNECTION_STATE_CHANGED
     *
     * @hide
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.avrcp-controller.profile.action.CONNECTION_STATE_CHANGED";
}
