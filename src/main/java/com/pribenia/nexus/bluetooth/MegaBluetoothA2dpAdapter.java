package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;

/**
 * A2DP members of this platform; the calls that take no device act on the active device, and on
 * nothing (no status) where none is active.
 */
class MegaBluetoothA2dpAdapter {
    static final String ACTION_PLAYING_STATE_CHANGED = BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED;
    static final int STATE_PLAYING = BluetoothA2dp.STATE_PLAYING;

    static void enableOptionalCodecs(BluetoothA2dp bluetoothA2dp) {
        BluetoothDevice device = bluetoothA2dp.getActiveDevice();
        if (device != null) {
            bluetoothA2dp.enableOptionalCodecs(device);
        }
    }

    static void disableOptionalCodecs(BluetoothA2dp bluetoothA2dp) {
        BluetoothDevice device = bluetoothA2dp.getActiveDevice();
        if (device != null) {
            bluetoothA2dp.disableOptionalCodecs(device);
        }
    }

    static int supportsOptionalCodecs(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        return bluetoothA2dp.isOptionalCodecsSupported(device);
    }

    static int getOptionalCodecsEnabled(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        return bluetoothA2dp.isOptionalCodecsEnabled(device);
    }

    static BluetoothCodecStatus getCodecStatus(BluetoothA2dp bluetoothA2dp) {
        BluetoothDevice device = bluetoothA2dp.getActiveDevice();
        return device != null ? bluetoothA2dp.getCodecStatus(device) : null;
    }
}
