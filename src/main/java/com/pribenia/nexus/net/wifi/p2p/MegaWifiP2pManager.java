package com.pribenia.nexus.net.wifi.p2p;

import android.net.wifi.p2p.WifiP2pManager;

/**
 * Static pass-through to hidden framework calls, so callers can reach them through one class.
 */
public class MegaWifiP2pManager {
    public static void setDeviceName(WifiP2pManager manager, WifiP2pManager.Channel channel, String devName,
                                     WifiP2pManager.ActionListener listener) {
        // Success or failure arrives asynchronously through the listener, not as a return value.
        manager.setDeviceName(channel, devName, listener);
    }
}
