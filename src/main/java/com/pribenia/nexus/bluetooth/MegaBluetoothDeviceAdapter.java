package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.pribenia.nexus.util.MegaReflection;

/**
 * BluetoothDevice members of this platform; the dock, passkey and out-of-band members are the
 * vehicle framework's, reached by name.
 */
class MegaBluetoothDeviceAdapter {
    static final String ACTION_DISAPPEARED = "android.bluetooth.device.action.DISAPPEARED";

    /**
     * The alias, else the name.
     */
    static String getAliasName(BluetoothDevice bluetoothDevice) {
        String alias = bluetoothDevice.getAlias();
        return alias != null ? alias : bluetoothDevice.getName();
    }

    static boolean isBluetoothDock(BluetoothDevice bluetoothDevice) {
        return (boolean) MegaReflection.invoke(BluetoothDevice.class, bluetoothDevice, "isBluetoothDock");
    }

    static boolean setRemoteOutOfBandData(BluetoothDevice bluetoothDevice) {
        return (boolean) MegaReflection.invoke(BluetoothDevice.class, bluetoothDevice,
                "setRemoteOutOfBandData");
    }

    static boolean setPasskey(BluetoothDevice bluetoothDevice, int passkey) {
        return (boolean) MegaReflection.invoke(BluetoothDevice.class, bluetoothDevice, "setPasskey",
                passkey);
    }
}
