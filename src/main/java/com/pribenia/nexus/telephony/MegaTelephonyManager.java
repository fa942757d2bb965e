/*
 * Stateless static wrappers over TelephonyManager: one maps a network-type code to its name, and
 * the rest act on a caller-given manager for data enablement, SIM count and SIM serial.
 */
package com.pribenia.nexus.telephony;

import android.telephony.TelephonyManager;

public class MegaTelephonyManager {

    public static String getNetworkTypeName(int networkType) {
        return TelephonyManager.getNetworkTypeName(networkType);
    }

    public static boolean getDataEnabled(TelephonyManager tm, int subId) {
        return tm.getDataEnabled(subId);
    }

    /**
     * The subscription id is passed through unchanged, so it selects which subscription changes.
     */
    public static void setDataEnabled(TelephonyManager tm, int subId, boolean enabled) {
        tm.setDataEnabled(subId, enabled);
    }

    public static int getSimCount(TelephonyManager tm) {
        return tm.getSimCount();
    }

    public static String getSimSerialNumber(TelephonyManager tm, int subId) {
        return tm.getSimSerialNumber(subId);
    }
}
