/*
 * Static accessors for the carrier access point details of a ScanResult: the carrier AP flag, the
 * EAP type and the carrier name. Each value is answered by MegaScanResultAdapter, not read from
 * the result here.
 */
package com.pribenia.nexus.net.wifi;

import android.net.wifi.ScanResult;

public class MegaScanResult {
    public static boolean isCarrierAp(ScanResult scanResult) {
        return MegaScanResultAdapter.isCarrierAp(scanResult);
    }

    public static int carrierApEapType(ScanResult scanResult) {
        return MegaScanResultAdapter.carrierApEapType(scanResult);
    }

    public static String carrierName(ScanResult scanResult) {
        return MegaScanResultAdapter.carrierName(scanResult);
    }
}
