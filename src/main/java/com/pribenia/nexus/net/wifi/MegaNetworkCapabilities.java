package com.pribenia.nexus.net.wifi;

public class MegaNetworkCapabilities {
    /**
     * Capability index as a plain int, for use with NetworkCapabilities.hasCapability.
     */
    public static final int NET_CAPABILITY_PARTIAL_CONNECTIVITY =
            24;
}
