package com.pribenia.nexus.net.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerExecutor;
import android.os.Looper;

import java.util.concurrent.Executor;

class MegaWifiManagerAdapter {
    static final int RSSI_LEVELS = WifiManager.RSSI_LEVELS;
    static final String LINK_CONFIGURATION_CHANGED_ACTION =
            WifiManager.ACTION_LINK_CONFIGURATION_CHANGED;

    static boolean getHasEverConnected(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getNetworkSelectionStatus().hasEverConnected();
    }

    static void setWifiApConfigurationApMax(WifiConfiguration wifiConfiguration, int max) {
        MegaWifiConfigurationAdapter.setWifiApConfigurationApMax(wifiConfiguration, max);
    }

    /**
     * The configured network whose SSID the scan result carries, or null where none is.
     */
    static WifiConfiguration getMatchingWifiConfig(WifiManager wifiManager, ScanResult scanResult) {
        String ssid = "\"" + scanResult.SSID + "\"";
        for (WifiConfiguration configuration : wifiManager.getConfiguredNetworks()) {
            if (ssid.equals(configuration.SSID)) {
                return configuration;
            }
        }
        return null;
    }

    /**
     * Without a handler, the callbacks run on the main thread.
     */
    static void registerSoftApCallback(WifiManager wifiManager, MegaWifiManager.SoftApCallback callback,
            Handler handler) {
        wifiManager.registerSoftApCallback(new HandlerExecutor(
                handler != null ? handler : new Handler(Looper.getMainLooper())), callback);
    }

    static void registerSoftApCallback(WifiManager wifiManager, Executor executor,
            MegaWifiManager.SoftApCallback callback) {
        wifiManager.registerSoftApCallback(executor, callback);
    }

    static void unregisterSoftApCallback(WifiManager wifiManager,
            MegaWifiManager.SoftApCallback callback) {
        wifiManager.unregisterSoftApCallback(callback);
    }

    static int getVerboseLoggingLevel(WifiManager wifiManager) {
        return wifiManager.getVerboseLoggingLevel();
    }
}
