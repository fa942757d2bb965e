/*
 * Static pass-through that sets a Bluetooth HID device's connection policy through the given
 * profile proxy.
 */
package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;

public class MegaBluetoothHidDevice {

    public static boolean setConnectionPolicy(BluetoothHidDevice bluetoothHidDevice, BluetoothDevice device, int policy) {
        return bluetoothHidDevice.setConnectionPolicy(device, policy);
    }
}
