/*
 * Static helpers over a ConnectivityManager for factory reset, starting and stopping tethering, an
 * internet availability check and the Wi-Fi tether interface patterns, plus related action and
 * type constants. Most methods forward to the manager they are passed. The internet check and the
 * status-change action come from MegaConnectivityManagerAdapter. Callers observe the outcome of a
 * tethering start through MegaOnStartTetheringCallback, which the second startTethering overload
 * adapts onto the platform callback.
 */
package com.pribenia.nexus.net;

import android.net.ConnectivityManager;
import android.os.Handler;

public class MegaConnectivityManager {
    public static String INTERNET_STATUS_CHANGE_ACTION = MegaConnectivityManagerAdapter.INTERNET_STATUS_CHANGE_ACTION;
    /**
     * Both hooks default to empty bodies, so a subclass overrides only the outcome it needs; the
     * class is abstract but declares no abstract methods.
     */
    public abstract static class MegaOnStartTetheringCallback {
        public void onTetheringStarted() {}
        public void onTetheringFailed() {}
    }
    public static final String ACTION_TETHER_STATE_CHANGED =
            "android.net.conn.TETHER_STATE_CHANGED";
    public static final int TETHERING_WIFI = ConnectivityManager.TETHERING_WIFI;

    public static void factoryReset(ConnectivityManager connectivityManager){
        connectivityManager.factoryReset();
    }


    /**
     * Stops tethering of the provided type.
     */
    public static void stopTethering(ConnectivityManager connectivityManager, int type){
        connectivityManager.stopTethering(type);
    }


    /**
     * Starts tethering of the provided type with a callback that ignores the result.
     */
    public static void startTethering(ConnectivityManager connectivityManager, int type, boolean showProvisioningUi,
                               Handler handler){
        // Passes an empty anonymous platform callback, so the started or failed outcome is
        // dropped; use the overload that takes a MegaOnStartTetheringCallback to observe it.
        connectivityManager.startTethering(type, showProvisioningUi, new ConnectivityManager.OnStartTetheringCallback() {} , handler);
    }
    public static void startTethering(ConnectivityManager connectivityManager, int type, boolean showProvisioningUi,
            MegaOnStartTetheringCallback callback, Handler handler) {
        // Each platform event first runs the superclass method and then forwards to the matching
        // method on callback, which is delivered through the given handler; callback is
        // dereferenced only when an event arrives, so a null callback fails at that point rather
        // than here.
        ConnectivityManager.OnStartTetheringCallback onStartTetheringCallback =
                new ConnectivityManager.OnStartTetheringCallback() {
                    @Override
                    public void onTetheringStarted() {
                        super.onTetheringStarted();
                        callback.onTetheringStarted();
                    }

                    @Override
                    public void onTetheringFailed() {
                        super.onTetheringFailed();
                        callback.onTetheringFailed();
                    }
                };
        connectivityManager.startTethering(type, showProvisioningUi, onStartTetheringCallback, handler);
    }
    public static boolean isInternetAvailable(ConnectivityManager connectivityManager){
        return MegaConnectivityManagerAdapter.isInternetAvailable(connectivityManager);
    }

    /**
     * Returns the regular expressions to be applied against WiFi ifaces that wish to be tethered.
     *
     * @param connectivityManager the ConnectivityManager instance
     * @return the regular expressions.
     */
    public static String[] getTetherableWifiRegexs(ConnectivityManager connectivityManager) {
        return connectivityManager.getTetherableWifiRegexs();
    }
}
