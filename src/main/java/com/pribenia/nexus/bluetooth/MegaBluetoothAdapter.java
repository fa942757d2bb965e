package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothStatusCodes;
import android.os.ParcelUuid;

import com.pribenia.nexus.util.MegaReflection;

import java.time.Duration;
import java.util.List;

/**
 * MegaBluetoothAdapter
 */
public final class MegaBluetoothAdapter {
    /**
     * @see BluetoothAdapter#getUuids()
     *
     * @hide
     */
    public static ParcelUuid[] getUuids(BluetoothAdapter bluetoothAdapter) {
        // The array comes straight from the adapter.
        return bluetoothAdapter.getUuids();
    }

    /**
     * Get the current connection state of the local Bluetooth adapter.
     * This can be used to check whether the local Bluetooth adapter is connected
     * to any profile of any other remote Bluetooth Device.
     *
     * @see BluetoothAdapter#getConnectionState()
     * @hide
     */
    public static int getConnectionState(BluetoothAdapter bluetoothAdapter) {
        // The result is a platform connection-state value that covers all profiles and all remote
        // devices.
        return bluetoothAdapter.getConnectionState();
    }

    /**
     * @see BluetoothAdapter#setDiscoverableTimeout(int)
     *
     * @hide
     */
    public static void setDiscoverableTimeout(BluetoothAdapter bluetoothAdapter, int timeout) {
        // timeout is in seconds.
        bluetoothAdapter.setDiscoverableTimeout(Duration.ofSeconds(timeout));
    }

    /**
     * Returns the end time (ms, since boot) of the current discovery.
     *
     * @see BluetoothAdapter#getDiscoveryEndMillis()
     *
     * @hide
     */
    public static long getDiscoveryEndMillis(BluetoothAdapter bluetoothAdapter) {
        // The value is in ms since boot, so compare it with SystemClock.elapsedRealtime(), not
        // wall-clock time.
        return bluetoothAdapter.getDiscoveryEndMillis();
    }

    /**
     * @see BluetoothAdapter#setScanMode(int)
     *
     * @hide
     */
    public static boolean setScanMode(BluetoothAdapter bluetoothAdapter, int scanMode) {
        // True means the adapter accepted the mode.
        return bluetoothAdapter.setScanMode(scanMode) == BluetoothStatusCodes.SUCCESS;
    }

    /**
     * @see BluetoothAdapter#setScanMode(int, int)
     *
     * @hide
     */
    public static boolean setScanMode(BluetoothAdapter bluetoothAdapter,
                                      int scanMode, int duration) {
        // duration (seconds) is set as the discoverable timeout first, then the mode.
        return bluetoothAdapter.setDiscoverableTimeout(Duration.ofSeconds(duration))
                == BluetoothStatusCodes.SUCCESS && setScanMode(bluetoothAdapter, scanMode);
    }

    /**
     * @see BluetoothAdapter#getSupportedProfiles()
     *
     * @hide
     */
    public static List<Integer> getSupportedProfiles(BluetoothAdapter bluetoothAdapter) {
        // The list comes straight from the adapter.
        return bluetoothAdapter.getSupportedProfiles();
    }

    /**
     * @see BluetoothAdapter#featureRoleSwitchSupported()
     *
     * @hide
     */
    public static boolean featureRoleSwitchSupported(BluetoothAdapter bluetoothAdapter) {
        // Check this before calling switchAvRole.
        return (boolean) MegaReflection.invoke(BluetoothAdapter.class, bluetoothAdapter,
                "featureRoleSwitchSupported");
    }

    /**
     * @see BluetoothAdapter#switchAvRole(int)
     *
     * @hide
     */
    public static boolean switchAvRole(BluetoothAdapter bluetoothAdapter, int role) {
        // role is passed unchanged to the platform.
        return (boolean) MegaReflection.invoke(BluetoothAdapter.class, bluetoothAdapter, "switchAvRole", role);
    }

    /**
     * @see BluetoothAdapter#getCurrentAvRole()
     *
     * @hide
     */
    public static int getCurrentAvRole(BluetoothAdapter bluetoothAdapter) {
        // The result can be compared with the role given to switchAvRole.
        return (int) MegaReflection.invoke(BluetoothAdapter.class, bluetoothAdapter, "getCurrentAvRole");
    }

    /**
     * @see BluetoothAdapter#addRoleSwitchListener(RoleSwitchListener)
     *
     * @hide
     */
    public static void addRoleSwitchListener(BluetoothAdapter bluetoothAdapter,
                                             RoleSwitchListener roleSwitchListener) {
        // Keep the listener instance, because the same instance must be passed to
        // removeRoleSwitchListener.
        MegaReflection.invoke(BluetoothAdapter.class, bluetoothAdapter, "addRoleSwitchListener",
                roleSwitchListener);
    }

    /**
     * @see BluetoothAdapter#removeRoleSwitchListener(RoleSwitchListener)
     *
     * @hide
     */
    public static void removeRoleSwitchListener(BluetoothAdapter bluetoothAdapter,
                                                RoleSwitchListener roleSwitchListener) {
        // Pass the instance that was registered with addRoleSwitchListener.
        MegaReflection.invoke(BluetoothAdapter.class, bluetoothAdapter, "removeRoleSwitchListener",
                roleSwitchListener);
    }

    /**
     * Shadow of {@link BluetoothAdapter.RoleSwitchListener}.
     * @hide
     */
    public abstract static class RoleSwitchListener {
        /**
         * @see BluetoothAdapter.RoleSwitchListener
         */
        public void onRoleSwitchChanged(int status, int role) {
        }
    }

    /**
     * @see BluetoothAdapter#connectAllEnabledProfiles(BluetoothDevice)
     *
     * @hide
     */
    public static boolean connectAllEnabledProfiles(BluetoothAdapter bluetoothAdapter, BluetoothDevice device) {
        // This acts on every profile enabled for the device in a single call.
        return device.connect() == BluetoothStatusCodes.SUCCESS;
    }

    /**
     * @see BluetoothAdapter#disconnectAllEnabledProfiles(BluetoothDevice)
     *
     * @hide
     */
    public static boolean disconnectAllEnabledProfiles(BluetoothAdapter bluetoothAdapter, BluetoothDevice device) {
        // This is the counterpart of connectAllEnabledProfiles and acts on every enabled profile.
        return device.disconnect() == BluetoothStatusCodes.SUCCESS;
    }
}
