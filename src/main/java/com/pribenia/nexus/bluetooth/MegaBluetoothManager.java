/*
 * Static helpers that reset the Bluetooth adapter obtained from a BluetoothManager and open a GATT
 * server on a chosen transport.
 */
package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * MegaBluetoothManager
 */
public class MegaBluetoothManager {
    /**
     * @see BluetoothAdapter#factoryReset()
     *
     * @hide
     */
    public static void factoryReset(BluetoothManager bluetoothManager) {
        // factoryReset is issued on the adapter the manager holds. This method is void and passes
        // nothing about the outcome back to the caller.
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothAdapter.factoryReset();
    }

    /**
     * @see BluetoothManager#openGattServer(Context, BluetoothGattServerCallback, int)
     *
     * @hide
     */
    public static BluetoothGattServer openGattServer(
            BluetoothManager bluetoothManager, Context context,
            BluetoothGattServerCallback callback, int transport) {
        // transport is forwarded unchanged, and callback receives the server's events.
        return bluetoothManager.openGattServer(context, callback, transport);
    }
}
