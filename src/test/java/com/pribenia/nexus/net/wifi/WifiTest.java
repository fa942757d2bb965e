package com.pribenia.nexus.net.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.MacAddress;
import android.net.Network;
import android.net.StaticIpConfiguration;
import android.net.wifi.IWifiManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.NetworkSelectionStatus;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.hotspot2.OsuProvider;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.ProvisioningCallback;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Pair;

import com.pribenia.nexus.Recorder;
import com.pribenia.nexus.net.wifi.p2p.MegaWifiP2pManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private WifiManager mWifiManager;
    private Recorder<IWifiManager> mService;

    @Before
    public void setUp() {
        mWifiManager = mContext.getSystemService(WifiManager.class);
        mService = new Recorder<>(IWifiManager.class);
        ReflectionHelpers.setField(mWifiManager, "mService", mService.service);
    }

    private static WifiConfiguration network(String ssid) {
        WifiConfiguration configuration = MegaWifiConfiguration.buildNewConfig();
        configuration.SSID = "\"" + ssid + "\"";
        configuration.setSecurityParams(WifiConfiguration.SECURITY_TYPE_PSK);
        configuration.preSharedKey = "\"password1\"";
        return configuration;
    }

    @Test
    public void softApConfigurationIsBuiltFromEverySetter() {
        MacAddress bssid = MacAddress.fromString("02:00:00:00:00:01");
        MacAddress allowed = MacAddress.fromString("02:00:00:00:00:02");
        MacAddress blocked = MacAddress.fromString("02:00:00:00:00:03");
        SoftApConfiguration fixedMac = new SoftApConfiguration.Builder()
                .setMacRandomizationSetting(SoftApConfiguration.RANDOMIZATION_NONE).build();
        SoftApConfiguration configuration = new MegaSoftApConfigurationBuilder(fixedMac)
                .setSsid("Car").setBssid(bssid)
                .setPassphrase("password1", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                .setHiddenSsid(true).setBand(SoftApConfiguration.BAND_5GHZ)
                .setMaxNumberOfClients(4).setAutoShutdownEnabled(false).setShutdownTimeoutMillis(60000)
                .setClientControlByUserEnabled(true)
                .setAllowedClientList(List.of(allowed)).setBlockedClientList(List.of(blocked))
                .build();
        assertEquals("Car", configuration.getSsid());
        assertEquals(bssid, configuration.getBssid());
        assertEquals("password1", configuration.getPassphrase());
        assertTrue(configuration.isHiddenSsid());
        assertEquals(SoftApConfiguration.BAND_5GHZ, configuration.getBand());
        assertEquals(4, configuration.getMaxNumberOfClients());
        assertFalse(configuration.isAutoShutdownEnabled());
        assertEquals(60000, configuration.getShutdownTimeoutMillis());
        assertTrue(configuration.isClientControlByUserEnabled());
        assertEquals(List.of(allowed), MegaSoftApConfiguration.getAllowedClientList(configuration));
        assertEquals(List.of(blocked), MegaSoftApConfiguration.getBlockedClientList(configuration));

        SoftApConfiguration dual = new MegaSoftApConfigurationBuilder().setSsid("Car")
                .setBands(List.of(SoftApConfiguration.BAND_2GHZ, SoftApConfiguration.BAND_5GHZ)).build();
        assertArrayEquals(new int[] {SoftApConfiguration.BAND_2GHZ, SoftApConfiguration.BAND_5GHZ},
                dual.getBands());
        assertEquals("Car", dual.getSsid());
        SoftApConfiguration channel = new MegaSoftApConfigurationBuilder(configuration)
                .setChannel(6, SoftApConfiguration.BAND_2GHZ).build();
        assertEquals(6, channel.getChannel());
    }

    @Test
    public void configurationStatusIsReadFromTheSelectionStatus() {
        WifiConfiguration configuration = network("Home");
        assertTrue(MegaWifiConfiguration.isNetworkEnabled(configuration));
        NetworkSelectionStatus status = MegaWifiConfiguration.getNetworkSelectionStatus(configuration);
        status.setNetworkSelectionStatus(NetworkSelectionStatus.NETWORK_SELECTION_PERMANENTLY_DISABLED);
        status.setNetworkSelectionDisableReason(MegaWifiConfiguration.DISABLED_BY_WRONG_PASSWORD);
        status.incrementDisableReasonCounter(MegaWifiConfiguration.DISABLED_BY_WRONG_PASSWORD);
        status.setDisableTime(1234L);
        assertFalse(MegaWifiConfiguration.isNetworkEnabled(configuration));
        assertTrue(MegaWifiConfiguration.isNetworkPermanentlyDisabled(configuration));
        assertEquals(8, MegaWifiConfiguration.getNetworkSelectionDisableReason(configuration));
        assertEquals(1, MegaWifiConfiguration.getDisableReasonCounter(configuration, 8));
        assertEquals(1234L, MegaWifiConfiguration.getDisableTime(configuration));
        assertEquals(status.getNetworkStatusString(), MegaWifiConfiguration.getNetworkStatusString(configuration));
        assertEquals("NETWORK_SELECTION_DISABLED_BY_WRONG_PASSWORD",
                MegaWifiConfiguration.getNetworkDisableReasonString(configuration, 8));
        assertEquals(NetworkSelectionStatus.NETWORK_SELECTION_ENABLED, MegaWifiConfiguration.NETWORK_SELECTION_ENABLE);

        configuration.recentFailure.setAssociationStatus(
                MegaWifiConfiguration.STATUS_AP_UNABLE_TO_HANDLE_NEW_STA, 0L);
        assertEquals(17, MegaWifiConfiguration.getAssociationStatus(configuration));
        assertFalse(MegaWifiConfiguration.hasNoInternetAccess(configuration));
        configuration.meteredOverride = MegaWifiConfiguration.METERED_OVERRIDE_METERED;
        configuration.meteredHint = true;
        configuration.creatorName = "com.example.settings";
        configuration.creatorUid = 1000;
        configuration.ephemeral = true;
        configuration.selfAdded = true;
        configuration.numAssociation = 3;
        assertTrue(MegaWifiConfiguration.isMetered(configuration, ShadowWifiInfo.newInstance()));
        assertEquals(MegaWifiConfiguration.METERED_OVERRIDE_METERED, MegaWifiConfiguration.getMeteredOverride(configuration));
        assertTrue(MegaWifiConfiguration.isMeteredHint(configuration));
        assertEquals("com.example.settings", MegaWifiConfiguration.getCreatorName(configuration));
        assertEquals(1000, MegaWifiConfiguration.getCreatorUid(configuration));
        assertTrue(MegaWifiConfiguration.isEphemeral(configuration));
        assertTrue(MegaWifiConfiguration.selfAdded(configuration));
        assertEquals(3, MegaWifiConfiguration.numAssociation(configuration));
        MegaWifiConfiguration.setShare(configuration, false);
        assertFalse(MegaWifiConfiguration.getShare(configuration));
    }

    @Test
    public void statusReadsOfANullConfigurationGiveDefaults() {
        assertEquals(0, MegaWifiConfiguration.getNetworkSelectionDisableReason(null));
        assertEquals("", MegaWifiConfiguration.getNetworkStatusString(null));
        assertEquals(0L, MegaWifiConfiguration.getDisableTime(null));
        assertEquals(0, MegaWifiConfiguration.getDisableReasonCounter(null, 8));
    }

    @Test
    public void configurationIpAndCertificates() throws Exception {
        WifiConfiguration configuration = network("Office");
        StaticIpConfiguration staticIp = new StaticIpConfiguration.Builder()
                .setIpAddress(new LinkAddress("192.0.2.9/24")).build();
        IpConfiguration ip = new IpConfiguration.Builder().setStaticIpConfiguration(staticIp).build();
        MegaWifiConfiguration.setIpConfiguration(configuration, ip);
        assertEquals(ip, MegaWifiConfiguration.getIpConfiguration(configuration));
        assertEquals(IpConfiguration.IpAssignment.STATIC, MegaWifiConfiguration.getIpAssignment(configuration));
        assertEquals(staticIp, MegaWifiConfiguration.getStaticIpConfiguration(configuration));
        assertEquals(WifiConfiguration.KeyMgmt.WPA_PSK, MegaWifiConfiguration.getAuthType(configuration));

        configuration.enterpriseConfig = new WifiEnterpriseConfig();
        MegaWifiConfiguration.setCaCertificateAliases(configuration, new String[] {"ca1", "ca2"});
        assertArrayEquals(new String[] {"ca1", "ca2"}, MegaWifiConfiguration.getCaCertificateAliases(configuration));
        MegaWifiConfiguration.setCaCertificateAlias(configuration, "ca3");
        assertArrayEquals(new String[] {"ca3"}, MegaWifiConfiguration.getCaCertificateAliases(configuration));
        MegaWifiConfiguration.setClientCertificateAlias(configuration, "client");
        assertEquals("client", MegaWifiConfiguration.getClientCertificateAlias(configuration));
        MegaWifiConfiguration.setCaPath(configuration, "/system/etc/security/cacerts");
        assertEquals("/system/etc/security/cacerts", MegaWifiConfiguration.getCaPath(configuration));
        MegaWifiConfiguration.setRquirePMF(configuration, true);
        assertTrue(configuration.requirePmf);
    }

    @Test
    public void wifiInfoScoreRatesAndPasspoint() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setScore(61);
        info.setSuccessfulTxPacketsPerSecond(1.5);
        info.setRetriedTxPacketsRate(2.5);
        info.setLostTxPacketsPerSecond(3.5);
        info.setSuccessfulRxPacketsPerSecond(4.5);
        info.setEphemeral(true);
        info.setOsuAp(true);
        info.setFQDN("example.com");
        info.setProviderFriendlyName("Example");
        assertEquals(61, MegaWifiInfo.getScore(info));
        assertEquals(1.5, MegaWifiInfo.getTxSuccessRate(info), 0);
        assertEquals(2.5, MegaWifiInfo.getTxRetriesRate(info), 0);
        assertEquals(3.5, MegaWifiInfo.getTxBadRate(info), 0);
        assertEquals(4.5, MegaWifiInfo.getRxSuccessRate(info), 0);
        assertTrue(MegaWifiInfo.isEphemeral(info));
        assertTrue(MegaWifiInfo.isOsuAp(info));
        assertTrue(MegaWifiInfo.isPasspointAp(info));
        assertEquals("example.com", MegaWifiInfo.getPasspointFqdn(info));
        assertEquals("Example", MegaWifiInfo.getPasspointProviderFriendlyName(info));
    }

    @Test
    public void networksAreConnectedSavedAndForgotten() {
        WifiConfiguration home = network("Home");
        int homeId = mWifiManager.addNetwork(home);
        List<String> heard = new ArrayList<>();
        MegaWifiManager.connect(mWifiManager, homeId, new MegaWifiManager.ActionListener() {
            @Override
            public void onSuccess() {
                heard.add("connected");
            }

            @Override
            public void onFailure(int reason) {
            }
        });
        assertEquals(List.of("connected"), heard);
        assertEquals(homeId, mWifiManager.getConnectionInfo().getNetworkId());
        WifiConfiguration office = network("Office");
        mWifiManager.addNetwork(office);
        MegaWifiManager.connect(mWifiManager, office);
        assertEquals("\"Office\"", mWifiManager.getConnectionInfo().getSSID());
        MegaWifiManager.connect(mWifiManager, network("Cafe"), null);
        assertEquals("\"Cafe\"", mWifiManager.getConnectionInfo().getSSID());

        ScanResult scanResult = new ScanResult();
        scanResult.SSID = "Office";
        assertEquals("\"Office\"", MegaWifiManager.getMatchingWifiConfig(mWifiManager, scanResult).SSID);
        scanResult.SSID = "Elsewhere";
        assertNull(MegaWifiManager.getMatchingWifiConfig(mWifiManager, scanResult));
        NetworkSelectionStatus status = home.getNetworkSelectionStatus();
        assertFalse(MegaWifiManager.getHasEverConnected(home));
        status.setHasEverConnected(true);
        assertTrue(MegaWifiManager.getHasEverConnected(home));

        Network network = mContext.getSystemService(android.net.ConnectivityManager.class).getActiveNetwork();
        mService.answers.put("getCurrentNetwork", network);
        assertSame(network, MegaWifiManager.getCurrentNetwork(mWifiManager));
        mService.clear();
        MegaWifiManager.forget(mWifiManager, 4);
        MegaWifiManager.forget(mWifiManager, 5, null);
        MegaWifiManager.save(mWifiManager, home);
        MegaWifiManager.save(mWifiManager, office, null);
        MegaWifiManager.disableEphemeralNetwork(mWifiManager, "\"Cafe\"");
        MegaWifiManager.factoryReset(mWifiManager);
        String pkg = mContext.getOpPackageName();
        assertEquals(List.of("forget[4, null]", "forget[5, null]", "save[" + home + ", null, " + pkg + "]",
                "save[" + office + ", null, " + pkg + "]", "disableEphemeralNetwork[\"Cafe\", " + pkg + "]",
                "factoryReset[" + pkg + "]"), mService.calls);
    }

    @Test
    public void hotspotConfigurationStateAndCallbacks() {
        WifiConfiguration ap = network("CarAp");
        assertTrue(MegaWifiManager.setWifiApConfiguration(mWifiManager, ap));
        assertSame(ap, MegaWifiManager.getWifiApConfiguration(mWifiManager));
        SoftApConfiguration softAp = new MegaSoftApConfigurationBuilder().setSsid("CarAp").build();
        assertTrue(MegaWifiManager.setSoftApConfiguration(mWifiManager, softAp));
        assertSame(softAp, MegaWifiManager.getSoftApConfiguration(mWifiManager));
        mService.answers.put("getWifiApEnabledState", WifiManager.WIFI_AP_STATE_ENABLED);
        assertEquals(MegaWifiManager.WIFI_AP_STATE_ENABLED, MegaWifiManager.getWifiApState(mWifiManager));
        assertTrue(MegaWifiManager.isWifiApEnabled(mWifiManager));

        MegaWifiManager.SoftApCallback callback = new MegaWifiManager.SoftApCallback() { };
        mService.clear();
        MegaWifiManager.registerSoftApCallback(mWifiManager, callback, new Handler(Looper.getMainLooper()));
        MegaWifiManager.unregisterSoftApCallback(mWifiManager, callback);
        MegaWifiManager.registerSoftApCallback(mWifiManager, Runnable::run, callback);
        assertEquals(3, mService.calls.size());
        assertTrue(mService.calls.get(0).startsWith("registerSoftApCallback["));
        assertEquals(mService.arguments.get(0)[0], mService.arguments.get(1)[0]);
        assertTrue(mService.calls.get(2).startsWith("registerSoftApCallback["));
    }

    @Test
    public void capabilitiesAndPasspoint() {
        mService.answers.put("getSupportedFeatures", WifiManager.WIFI_FEATURE_OWE);
        mService.answers.put("getVerboseLoggingLevel", WifiManager.VERBOSE_LOGGING_LEVEL_ENABLED);
        shadowOf(mWifiManager).setWpa3SaeSupported(true);
        assertTrue(MegaWifiManager.isEnhancedOpenSupported(mWifiManager));
        assertFalse(MegaWifiManager.isEasyConnectSupported(mWifiManager));
        assertTrue(MegaWifiManager.isWpa3SaeSupported(mWifiManager));
        assertFalse(MegaWifiManager.isWpa3SuiteBSupported(mWifiManager));
        assertEquals(WifiManager.VERBOSE_LOGGING_LEVEL_ENABLED, MegaWifiManager.getVerboseLoggingLevel(mWifiManager));

        ScanResult scanResult = new ScanResult();
        WifiConfiguration passpoint = network("Passpoint");
        passpoint.FQDN = "example.com";
        mService.answers.put("getAllMatchingPasspointProfilesForScanResults",
                Map.of(passpoint.getProfileKey(), Map.of(WifiManager.PASSPOINT_HOME_NETWORK, List.of(scanResult))));
        mService.answers.put("getWifiConfigsForPasspointProfiles", List.of(passpoint));
        List<Pair<WifiConfiguration, Map<Integer, List<ScanResult>>>> matches =
                MegaWifiManager.getAllMatchingWifiConfigs(mWifiManager, List.of(scanResult));
        assertEquals(1, matches.size());
        assertSame(passpoint, matches.get(0).first);
        assertEquals(List.of(scanResult), matches.get(0).second.get(MegaWifiManager.PASSPOINT_HOME_NETWORK));

        OsuProvider provider = ReflectionHelpers.callConstructor(OsuProvider.class);
        mService.answers.put("getMatchingOsuProviders", Map.of(provider, List.of(scanResult)));
        mService.answers.put("getMatchingPasspointConfigsForOsuProviders",
                Map.of(provider, new PasspointConfiguration()));
        assertEquals(Map.of(provider, List.of(scanResult)),
                MegaWifiManager.getMatchingOsuProviders(mWifiManager, List.of(scanResult)));
        assertEquals(Set.of(provider), MegaWifiManager.getMatchingPasspointConfigsForOsuProviders(mWifiManager,
                Set.of(provider)).keySet());
        mService.clear();
        MegaWifiManager.startSubscriptionProvisioning(mWifiManager, provider, Runnable::run,
                new ProvisioningCallback() {
                    @Override
                    public void onProvisioningFailure(int status) {
                    }

                    @Override
                    public void onProvisioningStatus(int status) {
                    }

                    @Override
                    public void onProvisioningComplete() {
                    }
                });
        assertTrue(mService.calls.get(0).startsWith("startSubscriptionProvisioning[" + provider + ", "));
    }

    @Test
    public void p2pDeviceNameIsSentToTheP2pService() {
        WifiP2pManager manager = mContext.getSystemService(WifiP2pManager.class);
        WifiP2pManager.Channel channel = new WifiP2pManager.Channel(mContext, Looper.getMainLooper(), null,
                null, manager);
        List<String> received = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                received.add(message.what + " " + ((WifiP2pDevice) message.obj).deviceName);
            }
        });
        ReflectionHelpers.setField(ReflectionHelpers.getField(channel, "mAsyncChannel"), "mDstMessenger", service);
        MegaWifiP2pManager.setDeviceName(manager, channel, "Car", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(WifiP2pManager.SET_DEVICE_NAME + " Car"), received);
    }
}
