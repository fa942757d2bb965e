package com.pribenia.nexus.net.wifi;

import android.net.IpConfiguration;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.NetworkSelectionStatus;

import com.pribenia.nexus.util.MegaReflection;

/**
 * WifiConfiguration members of this platform. The DNS failure reason, the not-recommended flag
 * and the AP client maximum are the vehicle framework's, reached by name.
 */
class MegaWifiConfigurationAdapter {
    static final int INVALID_RSSI = WifiConfiguration.INVALID_RSSI;
    static final int DISABLED_DNS_FAILURE = (int) MegaReflection.readStatic(
            NetworkSelectionStatus.class, "DISABLED_DNS_FAILURE", NetworkSelectionStatus.DISABLED_NONE);
    static final int NETWORK_SELECTION_ENABLE = NetworkSelectionStatus.NETWORK_SELECTION_ENABLED;
    static final int NETWORK_SELECTION_DISABLED_MAX =
            NetworkSelectionStatus.NETWORK_SELECTION_DISABLED_MAX;
    static final int STATUS_AP_UNABLE_TO_HANDLE_NEW_STA =
            WifiConfiguration.RECENT_FAILURE_AP_UNABLE_TO_HANDLE_NEW_STA;
    static final int AP_BAND_5GHZ = WifiConfiguration.AP_BAND_5GHZ;

    static boolean isNetworkEnabled(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getNetworkSelectionStatus().isNetworkEnabled();
    }

    static boolean isNetworkPermanentlyDisabled(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getNetworkSelectionStatus().isNetworkPermanentlyDisabled();
    }

    static boolean isNotRecommended(WifiConfiguration wifiConfiguration) {
        return (boolean) MegaReflection.invoke(NetworkSelectionStatus.class,
                wifiConfiguration.getNetworkSelectionStatus(), "isNotRecommended");
    }

    /**
     * The association status of the configuration's most recent failure.
     */
    static int getAssociationStatus(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.recentFailure.getAssociationStatus();
    }

    static String getNetworkDisableReasonString(WifiConfiguration wifiConfiguration, int reason) {
        return NetworkSelectionStatus.getNetworkSelectionDisableReasonString(reason);
    }

    static void setWifiApConfigurationApMax(WifiConfiguration wifiConfiguration, int max) {
        MegaReflection.invoke(WifiConfiguration.class, wifiConfiguration,
                "setWifiApConfigurationApMax", max);
    }

    static IpConfiguration.IpAssignment getIpAssignment(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getIpAssignment();
    }

    static StaticIpConfiguration getStaticIpConfiguration(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getStaticIpConfiguration();
    }

    static void setCaCertificateAliases(WifiConfiguration wifiConfiguration, String[] aliases) {
        wifiConfiguration.enterpriseConfig.setCaCertificateAliases(aliases);
    }

    static void setCaCertificateAlias(WifiConfiguration wifiConfiguration, String alias) {
        wifiConfiguration.enterpriseConfig.setCaCertificateAlias(alias);
    }

    static void setRquirePMF(WifiConfiguration wifiConfiguration, boolean value) {
        wifiConfiguration.requirePmf = value;
    }

    static boolean selfAdded(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.selfAdded;
    }

    static WifiConfiguration buildNewConfig() {
        return new WifiConfiguration();
    }
}
