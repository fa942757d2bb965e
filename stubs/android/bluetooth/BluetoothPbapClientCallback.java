/*
 * Stand-in for the vehicle framework's android.bluetooth.BluetoothPbapClientCallback, which API 35
 * lacks. It is compiled for the build and the tests but not shipped in the library's jar.
 */
package android.bluetooth;

/**
 * The callback that a caller hands to BluetoothPbapClient.registerCallback.
 */
public interface BluetoothPbapClientCallback {
}
