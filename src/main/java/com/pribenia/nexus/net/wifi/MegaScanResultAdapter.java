package com.pribenia.nexus.net.wifi;

import android.net.wifi.ScanResult;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The carrier AP members are fields of the vehicle framework's ScanResult, reached by name.
 */
class MegaScanResultAdapter {

    static boolean isCarrierAp(ScanResult scanResult) {
        return (boolean) MegaReflection.read(ScanResult.class, scanResult, "isCarrierAp");
    }

    static int carrierApEapType(ScanResult scanResult) {
        return (int) MegaReflection.read(ScanResult.class, scanResult, "carrierApEapType");
    }

    static String carrierName(ScanResult scanResult) {
        return (String) MegaReflection.read(ScanResult.class, scanResult, "carrierName");
    }
}
