/*
 * Static accessors for a WifiInfo. The ephemeral flag and the Passpoint and OSU flags and names
 * are read from the platform object, while the score and the transmit and receive rates come from
 * MegaWifiInfoAdapter. The class keeps no state, and each platform-backed method dereferences the
 * WifiInfo it is given, so passing null to one of them throws.
 */
package com.pribenia.nexus.net.wifi;

import android.net.wifi.WifiInfo;

public class MegaWifiInfo {
    /**
     * Taken from WifiInfo, whereas MegaWifiConfiguration.INVALID_RSSI comes from its adapter.
     */
    public static final int INVALID_RSSI = WifiInfo.INVALID_RSSI;
    public static boolean isEphemeral(WifiInfo wifiInfo) {
        return wifiInfo.isEphemeral();
    }

    public static int getScore(WifiInfo wifiInfo) {
        return MegaWifiInfoAdapter.getScore(wifiInfo);
    }
    /**
     * The four rate getters each return a double from the adapter without changing it.
     */
    public static double getTxSuccessRate(WifiInfo wifiInfo) {
        return MegaWifiInfoAdapter.getTxSuccessRate(wifiInfo);
    }
    public static double getTxRetriesRate(WifiInfo wifiInfo) {
        return MegaWifiInfoAdapter.getTxRetriesRate(wifiInfo);
    }
    public static double getTxBadRate(WifiInfo wifiInfo) {
        return MegaWifiInfoAdapter.getTxBadRate(wifiInfo);
    }
    public static double getRxSuccessRate(WifiInfo wifiInfo) {
        return MegaWifiInfoAdapter.getRxSuccessRate(wifiInfo);
    }

    public static boolean isPasspointAp(WifiInfo wifiInfo) {
        return wifiInfo.isPasspointAp();
    }

    public static boolean isOsuAp(WifiInfo wifiInfo) {
        return wifiInfo.isOsuAp();
    }

    public static String getPasspointFqdn(WifiInfo wifiInfo) {
        return wifiInfo.getPasspointFqdn();
    }

    public static String getPasspointProviderFriendlyName(WifiInfo wifiInfo) {
        return wifiInfo.getPasspointProviderFriendlyName();
    }
}
