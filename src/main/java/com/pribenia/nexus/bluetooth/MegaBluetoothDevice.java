/*
 * Gives callers one place for BluetoothDevice intent actions, extras, unbond reasons,
 * access-permission values and pairing variants, plus static methods that act on a device. Most
 * methods call the matching BluetoothDevice method on the device passed in and return its result
 * unchanged. The dock check, alias lookup, out-of-band data and passkey calls go through
 * MegaBluetoothDeviceAdapter instead, and convertPinToBytes is static and needs no device. The
 * constants are read from framework fields, except ACTION_ALIAS_CHANGED, which is a literal
 * string, and ACTION_DISAPPEARED, which comes from the adapter class.
 */
package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * MegaBluetoothDevice
 */
public class MegaBluetoothDevice {
    /**
     * @see MegaBluetoothDeviceAdapter#ACTION_DISAPPEARED
     */
    public static String ACTION_DISAPPEARED = MegaBluetoothDeviceAdapter.ACTION_DISAPPEARED;

    /**
     * @see BluetoothDevice#ACTION_NAME_CHANGED
     */
    public static final String ACTION_NAME_CHANGED = BluetoothDevice.ACTION_NAME_CHANGED;

    /**
     * @see BluetoothDevice#ACTION_ALIAS_CHANGED
     */
    public static final String ACTION_ALIAS_CHANGED =
            "android.bluetooth.device.action.ALIAS_CHANGED";

    /**
     * @see BluetoothDevice#ACTION_PAIRING_CANCEL
     */
    public static final String ACTION_PAIRING_CANCEL =
            BluetoothDevice.ACTION_PAIRING_CANCEL;

    /**
     * @see BluetoothDevice#ACTION_BATTERY_LEVEL_CHANGED
     *
     * @hide
     */
    public static final String ACTION_BATTERY_LEVEL_CHANGED =
            BluetoothDevice.ACTION_BATTERY_LEVEL_CHANGED;

    /**
     * @see BluetoothDevice#ACTION_UUID
     */
    public static final String ACTION_UUID = BluetoothDevice.ACTION_UUID;

    /**
     * @see BluetoothDevice#EXTRA_REASON
     *
     * @hide
     */
    public static final String EXTRA_REASON = BluetoothDevice.EXTRA_REASON;

    /**
     * @see BluetoothDevice#UNBOND_REASON_AUTH_FAILED
     *
     *  @hide
     */
    public static final int UNBOND_REASON_AUTH_FAILED = BluetoothDevice.UNBOND_REASON_AUTH_FAILED;

    /**
     * @see BluetoothDevice#UNBOND_REASON_AUTH_REJECTED
     *
     * @hide
     */
    public static final int UNBOND_REASON_AUTH_REJECTED =
            BluetoothDevice.UNBOND_REASON_AUTH_REJECTED;

    /**
     * @see BluetoothDevice#UNBOND_REASON_REMOTE_DEVICE_DOWN
     *
     * @hide
     */
    public static final int UNBOND_REASON_REMOTE_DEVICE_DOWN =
            BluetoothDevice.UNBOND_REASON_REMOTE_DEVICE_DOWN;

    /**
     * @see BluetoothDevice#UNBOND_REASON_DISCOVERY_IN_PROGRESS
     *
     * @hide
     */
    public static final int UNBOND_REASON_DISCOVERY_IN_PROGRESS =
            BluetoothDevice.UNBOND_REASON_DISCOVERY_IN_PROGRESS;

    /**
     * @see BluetoothDevice#UNBOND_REASON_AUTH_TIMEOUT
     *
     * @hide
     */
    public static final int UNBOND_REASON_AUTH_TIMEOUT =
            BluetoothDevice.UNBOND_REASON_AUTH_TIMEOUT;

    /**
     * @see BluetoothDevice#UNBOND_REASON_REPEATED_ATTEMPTS
     *
     * @hide
     */
    public static final int UNBOND_REASON_REPEATED_ATTEMPTS =
            BluetoothDevice.UNBOND_REASON_REPEATED_ATTEMPTS;

    /**
     * @see BluetoothDevice#UNBOND_REASON_REMOTE_AUTH_CANCELED
     *
     * @hide
     */
    public static final int UNBOND_REASON_REMOTE_AUTH_CANCELED =
            BluetoothDevice.UNBOND_REASON_REMOTE_AUTH_CANCELED;

    /**
     * @see BluetoothDevice#ACCESS_ALLOWED
     *
     * @hide
     */
    public static final int ACCESS_ALLOWED = BluetoothDevice.ACCESS_ALLOWED;

    /**
     * @see BluetoothDevice#ACCESS_REJECTED
     *
     * @hide
     */
    public static final int ACCESS_REJECTED = BluetoothDevice.ACCESS_REJECTED;

    /**
     * @see BluetoothDevice#ACCESS_UNKNOWN
     *
     * @hide
     */
    public static final int ACCESS_UNKNOWN = BluetoothDevice.ACCESS_UNKNOWN;

    /**
     * @see BluetoothDevice#BOND_SUCCESS
     *
     * @hide
     */
    public static final int BOND_SUCCESS = BluetoothDevice.BOND_SUCCESS;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_DISPLAY_PASSKEY
     * @hide
     */
    public static final int PAIRING_VARIANT_DISPLAY_PASSKEY =
            BluetoothDevice.PAIRING_VARIANT_DISPLAY_PASSKEY;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_DISPLAY_PIN
     * @hide
     */
    public static final int PAIRING_VARIANT_DISPLAY_PIN =
            BluetoothDevice.PAIRING_VARIANT_DISPLAY_PIN;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_PIN_16_DIGITS
     * @hide
     */
    public static final int PAIRING_VARIANT_PIN_16_DIGITS =
            BluetoothDevice.PAIRING_VARIANT_PIN_16_DIGITS;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_PASSKEY
     *
     * @hide
     */
    public static final int PAIRING_VARIANT_PASSKEY =
            BluetoothDevice.PAIRING_VARIANT_PASSKEY;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_CONSENT
     *
     * @hide
     */
    public static final int PAIRING_VARIANT_CONSENT =
            BluetoothDevice.PAIRING_VARIANT_CONSENT;

    /**
     * @see BluetoothDevice#PAIRING_VARIANT_OOB_CONSENT
     *
     * @hide
     */
    public static final int PAIRING_VARIANT_OOB_CONSENT =
            BluetoothDevice.PAIRING_VARIANT_OOB_CONSENT;

    /**
     * @see BluetoothDevice#isConnected()
     *
     * @hide
     */
    public static boolean isConnected(BluetoothDevice bluetoothDevice) {
        // Reports the framework's view of whether this device is connected. The device is
        // dereferenced here, so passing null throws NullPointerException.
        return bluetoothDevice.isConnected();
    }

    /**
     * @see BluetoothDevice#cancelBondProcess()
     *
     * @hide
     */
    public static boolean cancelBondProcess(BluetoothDevice bluetoothDevice) {
        // Asks the framework to stop a bonding attempt that is in progress and returns its boolean
        // result unchanged.
        return bluetoothDevice.cancelBondProcess();
    }

    /**
     * @see BluetoothDevice#removeBond()
     *
     * @hide
     */
    public static boolean removeBond(BluetoothDevice bluetoothDevice) {
        // Removes the stored bond for this device. The true or false comes straight from
        // BluetoothDevice.removeBond.
        return bluetoothDevice.removeBond();
    }

    /**
     * @see MegaBluetoothDeviceAdapter#isBluetoothDock(BluetoothDevice)
     *
     * @hide
     */
    public static boolean isBluetoothDock(BluetoothDevice bluetoothDevice) {
        // Routed through MegaBluetoothDeviceAdapter rather than BluetoothDevice, so the answer
        // depends on that class alone.
        return MegaBluetoothDeviceAdapter.isBluetoothDock(bluetoothDevice);
    }

    /**
     * @see BluetoothDevice#isBondingInitiatedLocally()
     *
     * @hide
     */
    public static boolean isBondingInitiatedLocally(BluetoothDevice bluetoothDevice) {
        // Returns the framework's flag for whether bonding was started from this side.
        return bluetoothDevice.isBondingInitiatedLocally();
    }

    /**
     * @see BluetoothDevice#getPhonebookAccessPermission()
     *
     * @hide
     */
    public static int getPhonebookAccessPermission(BluetoothDevice bluetoothDevice) {
        // Compare the result with ACCESS_ALLOWED, ACCESS_REJECTED or ACCESS_UNKNOWN above, which
        // hold the framework's own values.
        return bluetoothDevice.getPhonebookAccessPermission();
    }

    /**
     * @see BluetoothDevice#setPhonebookAccessPermission(int)
     *
     * @hide
     */
    public static boolean setPhonebookAccessPermission(BluetoothDevice bluetoothDevice, int value) {
        // value is passed on without any check, so callers should use one of the ACCESS_
        // constants. The boolean is the framework's result.
        return bluetoothDevice.setPhonebookAccessPermission(value);
    }

    /**
     * @see BluetoothDevice#setMessageAccessPermission(int)
     *
     * @hide
     */
    public static boolean setMessageAccessPermission(BluetoothDevice bluetoothDevice, int value) {
        // Same pattern as the phonebook setter, but for message access. value goes through
        // unchecked.
        return bluetoothDevice.setMessageAccessPermission(value);
    }

    /**
     * @see BluetoothDevice#getMessageAccessPermission()
     *
     * @hide
     */
    public static int getMessageAccessPermission(BluetoothDevice device) {
        // Message-access counterpart of getPhonebookAccessPermission. Compare the result with the
        // same ACCESS_ constants.
        return device.getMessageAccessPermission();
    }

    /**
     * @see BluetoothDevice#setSimAccessPermission(int)
     *
     * @hide
     */
    public static boolean setSimAccessPermission(BluetoothDevice device, int value) {
        // SIM access setter. value is forwarded unchecked, and the framework's boolean is
        // returned.
        return device.setSimAccessPermission(value);
    }

    /**
     * @see BluetoothDevice#getSimAccessPermission()
     *
     * @hide
     */
    public static int getSimAccessPermission(BluetoothDevice device) {
        // Reads the SIM access value, which can be compared with the ACCESS_ constants.
        return device.getSimAccessPermission();
    }

    /**
     * @see MegaBluetoothDeviceAdapter#getAliasName(BluetoothDevice)
     *
     * @hide
     */
    public static String getAliasName(BluetoothDevice bluetoothDevice) {
        // The alias comes from MegaBluetoothDeviceAdapter, not from a direct BluetoothDevice call.
        return MegaBluetoothDeviceAdapter.getAliasName(bluetoothDevice);
    }

    /**
     * @see BluetoothDevice#setPairingConfirmation(boolean)
     *
     * @hide
     */
    public static boolean setPairingConfirmation(BluetoothDevice bluetoothDevice, boolean confirm) {
        // confirm is forwarded unchanged to answer a pending pairing request. The boolean reports
        // the framework's result.
        return bluetoothDevice.setPairingConfirmation(confirm);
    }

    /**
     * @see MegaBluetoothDeviceAdapter#setRemoteOutOfBandData(BluetoothDevice)
     *
     * @hide
     */
    public static boolean setRemoteOutOfBandData(BluetoothDevice bluetoothDevice) {
        // Takes only the device. What out-of-band data gets set is decided inside
        // MegaBluetoothDeviceAdapter.
        return MegaBluetoothDeviceAdapter.setRemoteOutOfBandData(bluetoothDevice);
    }

    /**
     * @see BluetoothDevice#convertPinToBytes(String)
     *
     * @hide
     */
    public static byte[] convertPinToBytes(String pin) {
        // Static call on BluetoothDevice that turns a PIN string into the bytes used for pairing.
        // No device instance is involved.
        return BluetoothDevice.convertPinToBytes(pin);
    }

    /**
     * @see MegaBluetoothDeviceAdapter#setPasskey(BluetoothDevice, int)
     *
     * @hide
     */
    public static boolean setPasskey(BluetoothDevice device, int passkey) {
        // passkey is handed to MegaBluetoothDeviceAdapter unchanged, with no range check here.
        return MegaBluetoothDeviceAdapter.setPasskey(device, passkey);
    }
}
