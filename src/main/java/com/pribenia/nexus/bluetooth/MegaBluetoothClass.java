/*
 * Re-exports BluetoothClass profile numbers and peripheral device class numbers as constants, and
 * checks whether a device's class matches one of those profiles. Each value is read from the
 * framework field of the same name, so it compares equal to what BluetoothClass itself uses. The
 * nested Device class keeps the keyboard and pointing-device values apart from the profile values.
 */
package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothClass;

/**
 * MegaBluetoothClass
 */
public class MegaBluetoothClass {
    /**
     * @see BluetoothClass#PROFILE_HEADSET
     */
    public static final int PROFILE_HEADSET = BluetoothClass.PROFILE_HEADSET;
    /**
     * @see BluetoothClass#PROFILE_A2DP
     */
    public static final int PROFILE_A2DP = BluetoothClass.PROFILE_A2DP;
    /**
     * @see BluetoothClass#PROFILE_OPP
     */
    public static final int PROFILE_OPP = BluetoothClass.PROFILE_OPP;
    /**
     * @see BluetoothClass#PROFILE_PANU
     */
    public static final int PROFILE_PANU = BluetoothClass.PROFILE_PANU;
    /**
     * @see BluetoothClass#PROFILE_NAP
     */
    public static final int PROFILE_NAP = BluetoothClass.PROFILE_NAP;

    /**
     * @see BluetoothClass#doesClassMatch(int)
     *
     * @hide
     */
    public static boolean doesClassMatch(BluetoothClass bluetoothClass, int profile) {
        // profile is meant to be one of the PROFILE_ values above, and the result comes straight
        // from the framework's doesClassMatch.
        return bluetoothClass.doesClassMatch(profile);
    }

    /**
     *
     * @hide
     */
    public static class Device {
        /**
         * @see BluetoothClass.Device#PERIPHERAL_KEYBOARD
         */
        public static final int PERIPHERAL_KEYBOARD =
                BluetoothClass.Device.PERIPHERAL_KEYBOARD;

        /**
         * @see BluetoothClass.Device#PERIPHERAL_POINTING
         */
        public static final int PERIPHERAL_POINTING =
                BluetoothClass.Device.PERIPHERAL_POINTING;
        /**
         * @see BluetoothClass.Device#PERIPHERAL_KEYBOARD_POINTING
         */
        public static final int PERIPHERAL_KEYBOARD_POINTING =
                BluetoothClass.Device.PERIPHERAL_KEYBOARD_POINTING;
    }

}
