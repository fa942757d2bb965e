/*
 * Static accessors over a WifiConfiguration, covering its network selection status, IP settings
 * and enterprise certificate fields, plus constants re-exported from WifiConfiguration,
 * NetworkSelectionStatus and MegaWifiConfigurationAdapter. Some methods read or write the object's
 * public fields directly, some call platform getters and setters, and the rest hand off to
 * MegaWifiConfigurationAdapter. Four of the selection-status readers share one guard: a null
 * configuration or a null status yields 0 or an empty string instead of an exception. The other
 * accessors, including those that go through enterpriseConfig, dereference their argument without
 * a check.
 */
package com.pribenia.nexus.net.wifi;

import android.net.IpConfiguration;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.NetworkSelectionStatus;
import android.net.wifi.WifiInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class MegaWifiConfiguration {
    public static final int INVALID_NETWORK_ID = WifiConfiguration.INVALID_NETWORK_ID;
    public static final int METERED_OVERRIDE_NONE = WifiConfiguration.METERED_OVERRIDE_NONE;
    public static final int METERED_OVERRIDE_METERED = WifiConfiguration.METERED_OVERRIDE_METERED;
    public static final int INVALID_RSSI = MegaWifiConfigurationAdapter.INVALID_RSSI;
    /**
     * Disable reason codes, compared with getNetworkSelectionDisableReason and
     * passed to getDisableReasonCounter.
     */
    public static final int DISABLED_AUTHENTICATION_FAILURE =
            NetworkSelectionStatus.DISABLED_AUTHENTICATION_FAILURE;
    public static final int DISABLED_BY_WRONG_PASSWORD =
            NetworkSelectionStatus.DISABLED_BY_WRONG_PASSWORD;
    public static final int DISABLED_DHCP_FAILURE =
            NetworkSelectionStatus.DISABLED_DHCP_FAILURE;
    /**
     * Comes from the adapter, unlike the neighbouring reason codes, which come from
     * NetworkSelectionStatus.
     */
    public static final int DISABLED_DNS_FAILURE = MegaWifiConfigurationAdapter.DISABLED_DNS_FAILURE;
    public static final int DISABLED_ASSOCIATION_REJECTION =
            NetworkSelectionStatus.DISABLED_ASSOCIATION_REJECTION;
    public static final int NETWORK_SELECTION_ENABLE = MegaWifiConfigurationAdapter.NETWORK_SELECTION_ENABLE;
    public static final int NETWORK_SELECTION_DISABLED_MAX = MegaWifiConfigurationAdapter.NETWORK_SELECTION_DISABLED_MAX;
    public static final int STATUS_AP_UNABLE_TO_HANDLE_NEW_STA = MegaWifiConfigurationAdapter.STATUS_AP_UNABLE_TO_HANDLE_NEW_STA;
    public static final int WPA2_PSK = WifiConfiguration.KeyMgmt.WPA2_PSK;
    public static final int AP_BAND_5GHZ = MegaWifiConfigurationAdapter.AP_BAND_5GHZ;
    public static final InetAddress INET4ADDRESS_ANY = new InetSocketAddress("0.0.0.0", 0).getAddress();

    /**
     * Key-management ids grouped in their own nested class; WPA2_PSK here holds the same value as
     * the outer constant of that name.
     */
    public static class KeyMgmt {
        public static final int WPA2_PSK = WifiConfiguration.KeyMgmt.WPA2_PSK;
        public static final int SAE = WifiConfiguration.KeyMgmt.SAE;
        public static final int SUITE_B_192 = WifiConfiguration.KeyMgmt.SUITE_B_192;
        public static final int OWE = WifiConfiguration.KeyMgmt.OWE;
    }
    /**
     * getShare and setShare work on the public shared field of the passed object directly, so a
     * null configuration throws NullPointerException.
     */
    public static boolean getShare(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.shared;
    }
    public static void setShare(WifiConfiguration wifiConfiguration, boolean share) {
        wifiConfiguration.shared = share;
    }

    /**
     * Passes both the saved configuration and the current WifiInfo to the platform static check,
     * whereas isMeteredHint reads only the configuration's own hint field.
     */
    public static boolean isMetered(WifiConfiguration wifiConfiguration, WifiInfo wifiInfo) {
        return WifiConfiguration.isMetered(wifiConfiguration, wifiInfo);
    }

    public static WifiConfiguration.NetworkSelectionStatus getNetworkSelectionStatus(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getNetworkSelectionStatus();
    }

    public static boolean isNetworkEnabled(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.isNetworkEnabled(wifiConfiguration);
    }

    public static boolean isNetworkPermanentlyDisabled(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.isNetworkPermanentlyDisabled(wifiConfiguration);
    }
    /**
     * Returns 0 when the configuration or its status is null, so callers can compare the result
     * against the DISABLED_ constants without their own null check; a stored reason of 0 and a
     * missing status give the same result.
     */
    public static int getNetworkSelectionDisableReason(WifiConfiguration wifiConfiguration) {
        // The status is fetched twice, once for the null check and once for the read.
        if (wifiConfiguration != null && wifiConfiguration.getNetworkSelectionStatus() != null) {
            return wifiConfiguration.getNetworkSelectionStatus().getNetworkSelectionDisableReason();
        }
        return 0;
    }

    public static boolean isNotRecommended(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.isNotRecommended(wifiConfiguration);
    }
    public static boolean hasNoInternetAccess(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.hasNoInternetAccess();
    }

    public static int getAssociationStatus(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.getAssociationStatus(wifiConfiguration);
    }

    /**
     * Gives an empty string rather than null when the configuration or its status is missing, so
     * the result can be shown or concatenated directly.
     */
    public static String getNetworkStatusString(WifiConfiguration wifiConfiguration) {
        if (wifiConfiguration != null && wifiConfiguration.getNetworkSelectionStatus() != null) {
            return wifiConfiguration.getNetworkSelectionStatus().getNetworkStatusString();
        }
        return "";
    }
    /**
     * 0 when the configuration or its status is missing; otherwise the disable time the status
     * holds.
     */
    public static long getDisableTime(WifiConfiguration wifiConfiguration) {
        if (wifiConfiguration != null && wifiConfiguration.getNetworkSelectionStatus() != null) {
            return wifiConfiguration.getNetworkSelectionStatus().getDisableTime();
        }
        return 0;
    }

    /**
     * reason is one of the disable codes above; for example, passing DISABLED_BY_WRONG_PASSWORD
     * returns the status's counter for that reason, and a missing configuration or status returns
     * 0, as if that reason had never been counted.
     */
    public static int getDisableReasonCounter(WifiConfiguration wifiConfiguration, int reason) {
        if (wifiConfiguration != null && wifiConfiguration.getNetworkSelectionStatus() != null) {
            return wifiConfiguration.getNetworkSelectionStatus().getDisableReasonCounter(reason);
        }
        return 0;
    }

    public static String getNetworkDisableReasonString(WifiConfiguration wifiConfiguration, int reason) {
        return MegaWifiConfigurationAdapter.getNetworkDisableReasonString(wifiConfiguration, reason);
    }

    public static void setWifiApConfigurationApMax(WifiConfiguration wifiConfiguration, int max) {
        MegaWifiConfigurationAdapter.setWifiApConfigurationApMax(wifiConfiguration, max);
    }

    /**
     * The IP assignment and the static IP settings come through the adapter, while the whole
     * IpConfiguration is read and written on the platform object directly.
     */
    public static IpConfiguration.IpAssignment getIpAssignment(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.getIpAssignment(wifiConfiguration);
    }
    public static StaticIpConfiguration getStaticIpConfiguration(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.getStaticIpConfiguration(wifiConfiguration);
    }

    public static IpConfiguration getIpConfiguration(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getIpConfiguration();
    }

    /**
     * Replaces the entire IpConfiguration, so to change one part, read it with getIpConfiguration,
     * change it and pass it back here.
     */
    public static void setIpConfiguration(WifiConfiguration wifiConfiguration, IpConfiguration
            ipConfiguration) {
        wifiConfiguration.setIpConfiguration(ipConfiguration);
    }

    /**
     * Writing goes through the adapter, while getCaCertificateAliases reads from enterpriseConfig
     * directly.
     */
    public static void setCaCertificateAliases(WifiConfiguration wifiConfiguration, String[] caCertificateAliases) {
        MegaWifiConfigurationAdapter.setCaCertificateAliases(wifiConfiguration, caCertificateAliases);
    }

    /**
     * enterpriseConfig is dereferenced without a check here and in the other enterprise accessors
     * that use it, so a configuration whose enterpriseConfig is null throws NullPointerException.
     */
    public static String[] getCaCertificateAliases(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.enterpriseConfig.getCaCertificateAliases();
    }

    public static void setClientCertificateAlias(WifiConfiguration wifiConfiguration, String clientCertificateAlias) {
        wifiConfiguration.enterpriseConfig.setClientCertificateAlias(clientCertificateAlias);
    }

    public static String getClientCertificateAlias(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.enterpriseConfig.getClientCertificateAlias();
    }
    public static void setCaCertificateAlias(WifiConfiguration wifiConfiguration, String caCertificateAlias) {
        MegaWifiConfigurationAdapter.setCaCertificateAlias(wifiConfiguration, caCertificateAlias);
    }
    public static void setCaPath(WifiConfiguration wifiConfiguration, String capath) {
        wifiConfiguration.enterpriseConfig.setCaPath(capath);
    }
    public static String getCaPath(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.enterpriseConfig.getCaPath();
    }

    public static int getAuthType(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.getAuthType();
    }

    /**
     * The returned value can be compared with METERED_OVERRIDE_NONE and METERED_OVERRIDE_METERED
     * above.
     */
    public static int getMeteredOverride(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.meteredOverride;
    }
    /**
     * The creator name and uid are read straight from the object's public fields.
     */
    public static String getCreatorName(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.creatorName;
    }
    public static int getCreatorUid(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.creatorUid;
    }

    public static void setRquirePMF(WifiConfiguration wifiConfiguration,boolean value) {
        MegaWifiConfigurationAdapter.setRquirePMF(wifiConfiguration, value);
    }
    public static boolean isMeteredHint(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.meteredHint;
    }

    public static boolean isEphemeral(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.isEphemeral();
    }

    public static boolean selfAdded(WifiConfiguration wifiConfiguration) {
        return MegaWifiConfigurationAdapter.selfAdded(wifiConfiguration);
    }

    /**
     * The raw value of the public numAssociation field, returned unchanged.
     */
    public static int numAssociation(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.numAssociation;
    }

    /**
     * Construction is left to the adapter, so the new configuration carries whatever initial
     * values the adapter sets.
     */
    public static WifiConfiguration buildNewConfig() {
        return MegaWifiConfigurationAdapter.buildNewConfig();
    }
}
