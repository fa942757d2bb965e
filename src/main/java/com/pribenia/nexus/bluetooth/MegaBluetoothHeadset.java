package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

/**
 * MegaBluetoothHeadset
 */
public class MegaBluetoothHeadset {
    /**
     * Intent used to broadcast the change in the Active connected Bluetooth device. An active device
     * is the device which is currently receiving audio from Bluetooth
     */
    public static final String ACTION_ACTIVE_DEVICE_CHANGED =
            "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";

    /**
     * @see BluetoothHeadset#disconnect(BluetoothDevice)
     *
     * @hide
     */
    public static boolean disconnect(BluetoothHeadset bluetoothHeadset, BluetoothDevice device) {
        // True means the request was accepted, not that the device is already disconnected.
        return bluetoothHeadset.disconnect(device);
    }

    /**
     * @see BluetoothHeadset#connect(BluetoothDevice)
     *
     * @hide
     */
    public static boolean connect(BluetoothHeadset bluetoothHeadset, BluetoothDevice device) {
        // True means the connect request was accepted. Watch for the connection state change to
        // confirm it.
        return bluetoothHeadset.connect(device);
    }

    /**
     * @see BluetoothHeadset#getPriority(BluetoothDevice)
     *
     * @hide
     */
    public static int getPriority(BluetoothHeadset bluetoothHeadset, BluetoothDevice device) {
        // The value comes straight from the platform with no mapping.
        return bluetoothHeadset.getPriority(device);
    }

    /**
     * @see BluetoothHeadset#setPriority(BluetoothDevice, int)
     *
     * @hide
     */
    public static boolean setPriority(BluetoothHeadset bluetoothHeadset,
                                      BluetoothDevice device, int priority) {
        // priority is passed through unchecked, as the matching connection policy.
        return bluetoothHeadset.setConnectionPolicy(device,
                BluetoothAdapter.priorityToConnectionPolicy(priority));
    }

    /**
     * @see BluetoothHeadset#setActiveDevice(BluetoothDevice)
     *
     * @hide
     */
    public static boolean setActiveDevice(BluetoothHeadset bluetoothHeadset,
                                          BluetoothDevice device) {
        // True means the platform accepted the device as the new active device.
        return bluetoothHeadset.setActiveDevice(device);
    }

    /**
     * @see BluetoothHeadset#getActiveDevice()
     *
     * @hide
     */
    public static BluetoothDevice getActiveDevice(BluetoothHeadset bluetoothHeadset) {
        // This returns null when no headset device is active.
        return bluetoothHeadset.getActiveDevice();
    }

}
