package com.pribenia.nexus.bluetooth;

/**
 * MegaBluetoothPbap
 */
public class MegaBluetoothPbap {
    /**
     * @see BluetoothPbap#ACTION_CONNECTION_STATE_CHANGED
     *
     * @hide
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.pbap.profile.action.CONNECTION_STATE_CHANGED";
}
