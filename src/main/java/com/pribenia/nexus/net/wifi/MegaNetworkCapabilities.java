/*
 * Re-exports the platform partial-connectivity network capability id as a public constant.
 */
package com.pribenia.nexus.net.wifi;

import android.net.NetworkCapabilities;

public class MegaNetworkCapabilities {
    public static final int NET_CAPABILITY_PARTIAL_CONNECTIVITY =
            NetworkCapabilities.NET_CAPABILITY_PARTIAL_CONNECTIVITY;
}
