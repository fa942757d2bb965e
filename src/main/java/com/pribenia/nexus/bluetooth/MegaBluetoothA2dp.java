package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;

import com.pribenia.nexus.util.MegaReflection;

import java.util.List;

/**
 * MegaBluetoothA2dp
 */
public class MegaBluetoothA2dp {
    /**
     * Optional codecs are supported by the remote device.
     */
    public static final int OPTIONAL_CODECS_SUPPORTED = BluetoothA2dp.OPTIONAL_CODECS_SUPPORTED;

    /**
     * @see BluetoothA2dp#OPTIONAL_CODECS_PREF_UNKNOWN
     */
    public static final int OPTIONAL_CODECS_PREF_UNKNOWN = BluetoothA2dp.OPTIONAL_CODECS_PREF_UNKNOWN;

    /**
     * @see BluetoothA2dp#OPTIONAL_CODECS_PREF_DISABLED
     */
    public static final int OPTIONAL_CODECS_PREF_DISABLED = BluetoothA2dp.OPTIONAL_CODECS_PREF_DISABLED;

    /**
     * @see BluetoothA2dp#OPTIONAL_CODECS_PREF_ENABLED
     */
    public static final int OPTIONAL_CODECS_PREF_ENABLED = BluetoothA2dp.OPTIONAL_CODECS_PREF_ENABLED;

    /**
     * Intent used to broadcast the change in the Active connected Bluetooth device. An active device
     * is the device which is currently receiving audio from Bluetooth
     */
    public static final String ACTION_ACTIVE_DEVICE_CHANGED =
            "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED";


    /**
     * @see BluetoothA2dp#disconnect(BluetoothDevice)
     *
     * @hide
     */
    public static boolean disconnect(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // The platform's boolean is returned as is. True means the request was accepted, not that
        // the device is already disconnected.
        return bluetoothA2dp.disconnect(device);
    }

    /**
     * @see BluetoothA2dp#connect(BluetoothDevice)
     *
     * @hide
     */
    public static boolean connect(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // True means the connect request was accepted. Watch for the connection state change to
        // confirm it.
        return bluetoothA2dp.connect(device);
    }

    /**
     * @see BluetoothA2dp#getPriority(BluetoothDevice)
     *
     * @hide
     */
    public static int getPriority(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // The value comes straight from the platform with no mapping.
        return bluetoothA2dp.getPriority(device);
    }

    /**
     * @see BluetoothA2dp#setPriority(BluetoothDevice, int)
     *
     * @hide
     */
    public static boolean  setPriority(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device, int priority) {
        // priority is passed through unchecked, so the caller must supply a platform priority
        // value.
        return bluetoothA2dp.setPriority(device, priority);
    }

    /**
     * Tells remote device to set A2DP optional codecs preferences for the device.
     * Note this API can only be used when A2DP is connected.
     *
     * @see BluetoothA2dp#enableOptionalCodecs(BluetoothDevice)
     *
     * @hide
     */
    public static void enableOptionalCodecs(BluetoothA2dp bluetoothA2dp) {
        // The no-device overloads go through MegaBluetoothA2dpAdapter, while the device overloads
        // call the platform directly. Keep each pair consistent when changing one.
        MegaBluetoothA2dpAdapter.enableOptionalCodecs(bluetoothA2dp);
    }

    /**
     * Tells remote device to set A2DP optional codecs preferences for device.
     * Note this API can only be used when A2DP is connected.
     *
     * @see BluetoothA2dp#enableOptionalCodecs(BluetoothDevice)
     *
     * @hide
     */
    public static void enableOptionalCodecs(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // A2DP must be connected to the device for this to take effect.
        bluetoothA2dp.enableOptionalCodecs(device);
    }

    /**
     * Tells remote device to disable A2DP preferences for the device.
     * Note this API can only be used when A2DP is connected.
     *
     * @see BluetoothA2dp#disableOptionalCodecs(BluetoothDevice)
     *
     * @hide
     */
    public static void disableOptionalCodecs(BluetoothA2dp bluetoothA2dp) {
        // This has no device argument, so the adapter decides which device is affected.
        MegaBluetoothA2dpAdapter.disableOptionalCodecs(bluetoothA2dp);
    }

    /**
     * Tells remote device to disable A2DP optional codecs preferences for the device.
     * Note this API can only be used when A2DP is connected.
     *
     * @see BluetoothA2dp#disableOptionalCodecs(BluetoothDevice)
     *
     * @hide
     */
    public static void disableOptionalCodecs(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // A2DP must be connected to the device for this to take effect.
        bluetoothA2dp.disableOptionalCodecs(device);
    }

    /**
     * Checks if the remote device supports A2DP optional codecs.
     *
     * @param device is the remote bluetooth device
     * @return {@link #OPTIONAL_CODECS_SUPPORTED} if optional codecs are supported
     * @hide
     */
    public static int supportsOptionalCodecs(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device) {
        // Compare the result with OPTIONAL_CODECS_SUPPORTED (1).
        return MegaBluetoothA2dpAdapter.supportsOptionalCodecs(bluetoothA2dp, device);
    }

    /**
     * Checks if A2DP optional codecs are enabled for the remote device.
     *
     * @param device is the remote bluetooth device
     * @return {@link #OPTIONAL_CODECS_PREF_ENABLED} if optional codecs are enabled,
     *         {@link #OPTIONAL_CODECS_PREF_DISABLED} if optional codecs are disabled,
     *         {@link #OPTIONAL_CODECS_PREF_UNKNOWN} if unknown
     * @hide
     */
    public static int getOptionalCodecsEnabled(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // Expect one of the three OPTIONAL_CODECS_PREF_* constants above.
        return MegaBluetoothA2dpAdapter.getOptionalCodecsEnabled(bluetoothA2dp, device);
    }

    /**
     * Tells remote device to set A2DP optional codecs preferences for device.
     * Note this API can only be used when A2DP is connected.
     *
     * @see BluetoothA2dp#setOptionalCodecsEnabled(BluetoothDevice, int)
     *
     * @hide
     */
    public static void setOptionalCodecsEnabled(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device, int value) {
        // value should be one of the OPTIONAL_CODECS_PREF_* constants. It is not checked here.
        bluetoothA2dp.setOptionalCodecsEnabled(device, value);
    }

    /**
     * Gets the current codec status (configuration and capability).
     *
     * @return the current codec status
     * @hide
     */
    public static BluetoothCodecStatus getCodecStatus(BluetoothA2dp bluetoothA2dp) {
        // This form has no device argument and delegates to the adapter, unlike the overload
        // below.
        return MegaBluetoothA2dpAdapter.getCodecStatus(bluetoothA2dp);
    }

    /**
     * Gets the current codec status (configuration and capability).
     *
     * @param device bluetooth device
     * @return the current codec status
     *
     * @hide
     */
    public static BluetoothCodecStatus getCodecStatus(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device) {
        // The status is read from the platform for this specific device.
        return bluetoothA2dp.getCodecStatus(device);
    }

    /**
     * @see BluetoothA2dp#setActiveDevice(BluetoothDevice)
     *
     * @hide
     */
    public static boolean setActiveDevice(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // True means the platform accepted the request.
        return bluetoothA2dp.setActiveDevice(device);
    }

    /**
     * @see BluetoothA2dp#getActiveDevice()
     *
     * @hide
     */
    public static BluetoothDevice getActiveDevice(BluetoothA2dp bluetoothA2dp) {
        // This returns null when no device is active.
        return bluetoothA2dp.getActiveDevice();
    }

    /**
     * Check if AVRCP is capable of passing the absolute volume of the A2DP playback.
     *
     * @see BluetoothA2dp#isAvrcpAbsoluteVolumeSupported()
     *
     * @hide
     */
    public static boolean isAvrcpAbsoluteVolumeSupported(BluetoothA2dp bluetoothA2dp) {
        // Check this before calling setAvrcpAbsoluteVolume.
        return (boolean) MegaReflection.invoke(BluetoothA2dp.class, bluetoothA2dp,
                "isAvrcpAbsoluteVolumeSupported");
    }

    /**
     * @see BluetoothA2dp#setAvrcpAbsoluteVolume(int)
     *
     * @hide
     */
    public static void setAvrcpAbsoluteVolume(BluetoothA2dp bluetoothA2dp, int volume) {
        // volume is passed through with no range check here.
        bluetoothA2dp.setAvrcpAbsoluteVolume(volume);
    }

    /**
     * @see BluetoothA2dp#shouldSendVolumeKeys(BluetoothDevice)
     *
     * @hide
     */
    public static boolean shouldSendVolumeKeys(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device) {
        // The decision is made per device and comes straight from the platform.
        return bluetoothA2dp.shouldSendVolumeKeys(device);
    }

    /**
     * @see BluetoothA2dp#setCodecConfigPreference(BluetoothDevice, BluetoothCodecConfig)
     *
     * @hide
     */
    public static void setCodecConfigPreference(BluetoothA2dp bluetoothA2dp,
            BluetoothDevice device, BluetoothCodecConfig codecConfig) {
        // codecConfig is forwarded unchanged to the platform.
        bluetoothA2dp.setCodecConfigPreference(device, codecConfig);
    }

    /**
     * @see BluetoothA2dp#getConnectedDevices()
     *
     * @hide
     */
    public static List<BluetoothDevice> getConnectedDevices(BluetoothA2dp bluetoothA2dp) {
        // This is equivalent to asking for devices in the connected state only.
        return bluetoothA2dp.getConnectedDevices();
    }

    /**
     * @see BluetoothA2dp#getDevicesMatchingConnectionStates(int[])
     *
     * @hide
     */
    public static List<BluetoothDevice> getDevicesMatchingConnectionStates(
            BluetoothA2dp bluetoothA2dp, int[] states) {
        // A device is returned if its state matches any entry in states. For example,
        // {STATE_CONNECTED, STATE_CONNECTING} includes devices still connecting.
        return bluetoothA2dp.getDevicesMatchingConnectionStates(states);
    }

    /**
     * @see BluetoothA2dp#getConnectionState(BluetoothDevice)
     *
     * @hide
     */
    public static int getConnectionState(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // The result is a platform connection-state value.
        return bluetoothA2dp.getConnectionState(device);
    }

    /**
     * @see BluetoothA2dp#isA2dpPlaying(BluetoothDevice)
     *
     * @hide
     */
    public boolean isA2dpPlaying(BluetoothA2dp bluetoothA2dp, BluetoothDevice device) {
        // Unlike every other method in this class, this one is an instance method, so callers need
        // a MegaBluetoothA2dp object.
        return bluetoothA2dp.isA2dpPlaying(device);
    }
}
