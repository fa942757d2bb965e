package com.pribenia.nexus.net;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

class MegaConnectivityManagerAdapter {
    static final String INTERNET_STATUS_CHANGE_ACTION = ConnectivityManager.INET_CONDITION_ACTION;

    /**
     * Whether the active network has been validated as reaching the internet.
     */
    static boolean isInternetAvailable(ConnectivityManager connectivityManager) {
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
