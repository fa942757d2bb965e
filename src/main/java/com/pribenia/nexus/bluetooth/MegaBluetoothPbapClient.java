/*
 * Holds the action and extra key strings for PBAP client connection and phonebook download
 * broadcasts, and registers or unregisters a BluetoothPbapClientCallback on a client. The
 * connection action comes from MegaBluetoothPbapClientAdapter, while the download action and the
 * extras are literal strings. Both callback methods reach the client by reflection instead of a
 * direct call.
 */
package com.pribenia.nexus.bluetooth;

import android.bluetooth.BluetoothPbapClient;
import android.bluetooth.BluetoothPbapClientCallback;

import com.pribenia.nexus.util.MegaReflection;

/**
 * MegaBluetoothPbapClient
 */
public class MegaBluetoothPbapClient {
    /**
     * @see MegaBluetoothPbapClientAdapter#ACTION_CONNECTION_STATE_CHANGED
     *
     * @hide
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            MegaBluetoothPbapClientAdapter.ACTION_CONNECTION_STATE_CHANGED;
    /**
     * @see BluetoothPbapClient#ACTION_PHONEBOOK_DOWNLOAD_STATE_CHANGED
     *
     * @hide
     */
    public static final String ACTION_PHONEBOOK_DOWNLOAD_STATE_CHANGED =
            "android.bluetooth.pbapclient.profile.action.PHONEBOOK_DOWNLOAD_STATE_CHANGED";

    /**
     * @see BluetoothPbapClient#EXTRA_PHONEBOOK_PATH
     *
     * @hide
     */
    public static final String EXTRA_PHONEBOOK_PATH =
            "android.bluetooth.pbapclient.profile.extra.PHONEBOOK_PATH";
    /**
     * @hide
     */
    public static final String EXTRA_DOWNLOAD_STATE =
            "android.bluetooth.pbapclient.profile.extra.DOWNLOAD_STATE";

    /**
     * @see BluetoothPbapClient#EXTRA_PHONEBOOK_SIZE
     *
     * @hide
     */
    public static final String EXTRA_PHONEBOOK_SIZE =
            "android.bluetooth.pbapclient.profile.extra.PHONEBOOK_SIZE";

    /**
     * @see BluetoothPbapClient#registerCallback(BluetoothPbapClientCallback)
     *
     * @hide
     */
    public static void registerCallback(BluetoothPbapClient bluetoothPbapClient,
            BluetoothPbapClientCallback callback) {
        // The method is named by a string passed to MegaReflection.invoke, so the compiler does
        // not check that it exists. Any return value is dropped.
        MegaReflection.invoke(BluetoothPbapClient.class, bluetoothPbapClient, "registerCallback", callback);
    }

    /**
     * @see BluetoothPbapClient#unregisterCallback(BluetoothPbapClientCallback)
     *
     * @hide
     */
    public static void unregisterCallback(BluetoothPbapClient bluetoothPbapClient,
            BluetoothPbapClientCallback callback) {
        // Uses the same reflective route as registerCallback, with the method name spelled out as
        // a string.
        MegaReflection.invoke(BluetoothPbapClient.class, bluetoothPbapClient, "unregisterCallback", callback);
    }
}
