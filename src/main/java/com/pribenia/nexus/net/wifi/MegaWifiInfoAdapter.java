package com.pribenia.nexus.net.wifi;

import android.net.wifi.WifiInfo;

/**
 * The packet rates are per second on this platform.
 */
class MegaWifiInfoAdapter {

    static int getScore(WifiInfo wifiInfo) {
        return wifiInfo.getScore();
    }

    static double getTxSuccessRate(WifiInfo wifiInfo) {
        return wifiInfo.getSuccessfulTxPacketsPerSecond();
    }

    static double getTxRetriesRate(WifiInfo wifiInfo) {
        return wifiInfo.getRetriedTxPacketsPerSecond();
    }

    static double getTxBadRate(WifiInfo wifiInfo) {
        return wifiInfo.getLostTxPacketsPerSecond();
    }

    static double getRxSuccessRate(WifiInfo wifiInfo) {
        return wifiInfo.getSuccessfulRxPacketsPerSecond();
    }
}
