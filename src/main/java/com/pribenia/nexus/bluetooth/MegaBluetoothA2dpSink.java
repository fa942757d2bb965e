package com.pribenia.nexus.bluetooth;

/**
 *  MegaBluetoothA2dpSink
 */
public class MegaBluetoothA2dpSink {
    /**
     * @see BluetoothA2dpSink#ACTION_CONNECTION_STATE_CHANGED
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.a2dp-sink.profile.action.CONNECTION_STATE_CHANGED";

    /**
     * @see MegaBluetoothA2dpAdapter#ACTION_PLAYING_STATE_CHANGED
     */
    public static final String ACTION_PLAYING_STATE_CHANGED =
            MegaBluetoothA2dpAdapter.ACTION_PLAYING_STATE_CHANGED;

    /**
     * @see MegaBluetoothA2dpAdapter#STATE_PLAYING
     */
    public static final int STATE_PLAYING = MegaBluetoothA2dpAdapter.STATE_PLAYING;
}
