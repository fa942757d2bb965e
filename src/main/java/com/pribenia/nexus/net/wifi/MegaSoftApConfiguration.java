/*
 * Static getters for the allowed and blocked client MAC address lists of a SoftApConfiguration.
 * Each returns the list exactly as the configuration's own getter gives it.
 */
package com.pribenia.nexus.net.wifi;

import android.net.MacAddress;
import android.net.wifi.SoftApConfiguration;

import java.util.List;

public class MegaSoftApConfiguration {
    public static List<MacAddress> getAllowedClientList(SoftApConfiguration softApConfiguration) {
        return softApConfiguration.getAllowedClientList();
    }

    public static List<MacAddress> getBlockedClientList(SoftApConfiguration softApConfiguration) {
        return softApConfiguration.getBlockedClientList();
    }
}
