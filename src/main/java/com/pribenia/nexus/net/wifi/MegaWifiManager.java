package com.pribenia.nexus.net.wifi;

import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiClient;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.hotspot2.OsuProvider;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.ProvisioningCallback;
import android.os.Handler;
import android.util.Pair;

import com.pribenia.nexus.util.MegaReflection;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Static forwarding helpers over WifiManager. The overloads of connect, forget and save that take
 * no listener pass null.
 */
public class MegaWifiManager {

    /**
     * Extends the framework interface, so an instance can be handed to WifiManager as it is.
     */
    public interface ActionListener extends WifiManager.ActionListener {
    }
    /**
     * Extends the framework callback, so it can be registered with WifiManager directly.
     */
    public interface SoftApCallback extends WifiManager.SoftApCallback {
    }
    /**
     * Broadcast action for hotspot state changes. The new state is in the EXTRA_WIFI_AP_STATE
     * extra.
     */
    public static final String WIFI_AP_STATE_CHANGED_ACTION =
            "android.net.wifi.WIFI_AP_STATE_CHANGED";

    /**
     * Extra key whose value is one of the WIFI_AP_STATE_* constants below.
     */
    public static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    public static final int RSSI_LEVELS = MegaWifiManagerAdapter.RSSI_LEVELS;
    /**
     * Hotspot states, as returned by getWifiApState and carried in the state-change broadcast.
     */
    public static final int WIFI_AP_STATE_ENABLED = WifiManager.WIFI_AP_STATE_ENABLED;
    public static final int WIFI_AP_STATE_ENABLING = WifiManager.WIFI_AP_STATE_ENABLING;
    public static final int WIFI_AP_STATE_DISABLING = WifiManager.WIFI_AP_STATE_DISABLING;
    public static final int WIFI_AP_STATE_DISABLED = WifiManager.WIFI_AP_STATE_DISABLED;
    public static final int WIFI_AP_STATE_FAILED = WifiManager.WIFI_AP_STATE_FAILED;
    /**
     * Broadcast action sent when the list of saved networks changes.
     */
    public static final String CONFIGURED_NETWORKS_CHANGED_ACTION =
            "android.net.wifi.CONFIGURED_NETWORKS_CHANGE";

    public static final String LINK_CONFIGURATION_CHANGED_ACTION =
            MegaWifiManagerAdapter.LINK_CONFIGURATION_CHANGED_ACTION;
    /**
     * Keys of the inner map returned by getAllMatchingWifiConfigs.
     */
    public static final int PASSPOINT_HOME_NETWORK = WifiManager.PASSPOINT_HOME_NETWORK;
    public static final int PASSPOINT_ROAMING_NETWORK = WifiManager.PASSPOINT_ROAMING_NETWORK;

    /**
     * Resets the wifi settings through the given manager.
     */
    public static void factoryReset(WifiManager wifiManager) {
        wifiManager.factoryReset();
    }
    /**
     * Set Wifi AP Configuration for hotspot.
     * @param wifiConfig AP configuration to apply to the hotspot.
     * @return {@code true} if the operation succeeded, {@code false} otherwise
     */
    public static boolean setWifiApConfiguration(WifiManager wifiManager, WifiConfiguration wifiConfig) {
        // WifiConfiguration form of setSoftApConfiguration, which takes a SoftApConfiguration.
        return wifiManager.setWifiApConfiguration(wifiConfig);
    }
    /**
     * Gets the Wifi AP Configuration of the hotspot.
     * @see #isWifiApEnabled(WifiManager)
     */
    public static WifiConfiguration getWifiApConfiguration(WifiManager wifiManager) {
        return wifiManager.getWifiApConfiguration();
    }

    /**
     * Connect to a network with the given configuration, without a listener.
     *
     * @param config the set of variables that describe the configuration,
     *            contained in a {@link WifiConfiguration} object.
     */
    public static void connect(WifiManager wifiManager, WifiConfiguration config) {
        // With a null listener, success or failure is not reported to the caller.
        wifiManager.connect(config, null);
    }

    /**
     * Connect to a network with the given configuration.
     *
     * @param config the set of variables that describe the configuration,
     *            contained in a {@link WifiConfiguration} object.
     * @param listener for callbacks on success or failure. Can be null.
     */
    public static void connect(WifiManager wifiManager, WifiConfiguration config, ActionListener listener) {
        wifiManager.connect(config, listener);
    }

    /**
     * Connect to a network with the given networkid. This function is used for a switching to currently exist config.
     * @param netId id of network.
     * @param listener for callbacks on success or failure. Can be null.
     */
    public static void connect(WifiManager wifiManager, int netId, ActionListener listener) {
        wifiManager.connect(netId, listener);
    }

    /**
     * Forget a network, without a listener.
     * @param netId the id issued for the network, as from {@link WifiConfiguration#networkId}.
     */
    public static void forget(WifiManager wifiManager, int netId) {
        // With a null listener, the caller is not told whether the removal succeeded.
        wifiManager.forget(netId, null);
    }

    /**
     * Forget a network.
     *
     * @param netId Network id of the network, as from {@link WifiConfiguration#networkId}.
     * @param listener for callbacks on success or failure. Can be null.
     */
    public static void forget(WifiManager wifiManager, int netId, ActionListener listener) {
        wifiManager.forget(netId, listener);
    }
    public static void disableEphemeralNetwork(WifiManager wifiManager, String ssid) {
        wifiManager.disableEphemeralNetwork(ssid);
    }

    /**
     * Save the given network to the list of configured networks, without a listener.
     * @param config the set of variables that describe the configuration, contained in a
     * {@link WifiConfiguration} object.
     */
    public static void save(WifiManager wifiManager, WifiConfiguration config) {
        // With a null listener, the caller is not told whether the save succeeded.
        wifiManager.save(config, null);
    }

    /**
     * Save the given network to the list of configured networks.
     *
     * @param config the set of variables that describe the configuration, contained in a
     * {@link WifiConfiguration} object.
     * @param listener for callbacks on success or failure. Can be null.
     */
    public static void save(WifiManager wifiManager, WifiConfiguration config, ActionListener listener) {
        wifiManager.save(config, listener);
    }

    public static boolean getHasEverConnected(WifiConfiguration wifiConfiguration) {
        return MegaWifiManagerAdapter.getHasEverConnected(wifiConfiguration);
    }

    public static int getWifiApState(WifiManager wifiManager) {
        return wifiManager.getWifiApState();
    }
    public static boolean isWifiApEnabled(WifiManager wifiManager) {
        return wifiManager.isWifiApEnabled();
    }

    /**
     * Goes through MegaWifiManagerAdapter, not MegaWifiConfigurationAdapter like the method of the
     * same name in MegaWifiConfiguration.
     */
    public static void setWifiApConfigurationApMax(WifiConfiguration wifiConfiguration, int max) {
        MegaWifiManagerAdapter.setWifiApConfigurationApMax(wifiConfiguration, max);
    }
    public static Network getCurrentNetwork(WifiManager wifiManager) {
        return wifiManager.getCurrentNetwork();
    }

    public static WifiConfiguration getMatchingWifiConfig(WifiManager wifiManager, ScanResult scanResult) {
        return MegaWifiManagerAdapter.getMatchingWifiConfig(wifiManager, scanResult);
    }

    /**
     * Callbacks run on the thread of the given handler.
     */
    public static void registerSoftApCallback(WifiManager wifiManager, SoftApCallback callback, Handler handler) {
        MegaWifiManagerAdapter.registerSoftApCallback(wifiManager, callback, handler);
    }
    /**
     * In this overload, callbacks run on the given executor.
     */
    public static void registerSoftApCallback(WifiManager wifiManager, Executor executor,
                                       SoftApCallback callback) {
        MegaWifiManagerAdapter.registerSoftApCallback(wifiManager, executor, callback);
    }

    /**
     * Pass the same callback instance that was registered.
     */
    public static void unregisterSoftApCallback(WifiManager wifiManager, SoftApCallback callback) {
        MegaWifiManagerAdapter.unregisterSoftApCallback(wifiManager, callback);
    }

    /**
     * true allows the client and false blocks it.
     */
    public static void setClientAllowed(WifiManager wifiManager, WifiClient wifiClient, boolean enable) {
        MegaReflection.invoke(WifiManager.class, wifiManager, "setClientAllowed", wifiClient, enable);
    }

    public static boolean isEnhancedOpenSupported(WifiManager wifiManager) {
        return wifiManager.isEnhancedOpenSupported();
    }
    public static boolean isWpa3SaeSupported(WifiManager wifiManager) {
        return wifiManager.isWpa3SaeSupported();
    }
    public static boolean isWpa3SuiteBSupported(WifiManager wifiManager) {
        return wifiManager.isWpa3SuiteBSupported();
    }

    public static Map<OsuProvider, PasspointConfiguration> getMatchingPasspointConfigsForOsuProviders(
            WifiManager wifiManager, Set<OsuProvider> osuProviders) {
        return wifiManager.getMatchingPasspointConfigsForOsuProviders(osuProviders);
    }
    public static int getVerboseLoggingLevel(WifiManager wifiManager) {
        return MegaWifiManagerAdapter.getVerboseLoggingLevel(wifiManager);
    }

    /**
     * Each pair holds one configuration and its matching scan results, keyed by
     * PASSPOINT_HOME_NETWORK or PASSPOINT_ROAMING_NETWORK.
     */
    public static List<Pair<WifiConfiguration, Map<Integer, List<ScanResult>>>> getAllMatchingWifiConfigs(
            WifiManager wifiManager, List<ScanResult> scanResults) {
        return wifiManager.getAllMatchingWifiConfigs(scanResults);
    }
    public static Map<OsuProvider, List<ScanResult>> getMatchingOsuProviders(
            WifiManager wifiManager, List<ScanResult> scanResults) {
        return wifiManager.getMatchingOsuProviders(scanResults);
    }

    public static boolean isEasyConnectSupported(WifiManager wifiManager) {
        return wifiManager.isEasyConnectSupported();
    }

    public static void startSubscriptionProvisioning(WifiManager wifiManager, OsuProvider provider,
                                              Executor executor, ProvisioningCallback callback) {
        // Progress and the result arrive through callback, run on the given executor.
        wifiManager.startSubscriptionProvisioning(provider, executor, callback);
    }

    /**
     * Gets the soft AP configuration of the hotspot.
     * @see #isWifiApEnabled(WifiManager)
     */
    public static SoftApConfiguration getSoftApConfiguration(WifiManager wifiManager) {
        // Returns the SoftApConfiguration form of getWifiApConfiguration above.
        return wifiManager.getSoftApConfiguration();
    }

    /**
     * Set soft AP Configuration for hotspot.
     *
     * @param softApConfig AP configuration to apply to the hotspot.
     * @return {@code true} if the operation succeeded, {@code false} otherwise
     * @see #isWifiApEnabled(WifiManager)
     */
    public static boolean setSoftApConfiguration(WifiManager wifiManager, SoftApConfiguration softApConfig) {
        return wifiManager.setSoftApConfiguration(softApConfig);
    }
}
