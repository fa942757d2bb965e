package com.pribenia.nexus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.IBluetooth;
import android.bluetooth.IBluetoothA2dp;
import android.bluetooth.IBluetoothHeadset;
import android.bluetooth.IBluetoothHidDevice;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IConnectivityManager;
import android.net.IIntResultListener;
import android.net.ITetheringConnector;
import android.net.ITetheringEventCallback;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.MacAddress;
import android.net.NetworkCapabilities;
import android.net.StaticIpConfiguration;
import android.net.TetheringCallbackStartedParcel;
import android.net.TetheringConfigurationParcel;
import android.net.TetheringManager;
import android.net.wifi.IWifiManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration.NetworkSelectionStatus;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelUuid;
import android.util.Pair;

import com.pribenia.nexus.bluetooth.MegaBluetoothA2dp;
import com.pribenia.nexus.bluetooth.MegaBluetoothAdapter;
import com.pribenia.nexus.bluetooth.MegaBluetoothClass;
import com.pribenia.nexus.bluetooth.MegaBluetoothDevice;
import com.pribenia.nexus.bluetooth.MegaBluetoothHeadset;
import com.pribenia.nexus.bluetooth.MegaBluetoothHidDevice;
import com.pribenia.nexus.bluetooth.MegaBluetoothManager;
import com.pribenia.nexus.net.MegaConnectivityManager;
import com.pribenia.nexus.net.MegaLinkAddress;
import com.pribenia.nexus.net.wifi.MegaSoftApConfiguration;
import com.pribenia.nexus.net.wifi.MegaSoftApConfigurationBuilder;
import com.pribenia.nexus.net.wifi.MegaWifiConfiguration;
import com.pribenia.nexus.net.wifi.MegaWifiInfo;
import com.pribenia.nexus.net.wifi.MegaWifiManager;
import com.pribenia.nexus.net.wifi.p2p.MegaWifiP2pManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ConnectivityManager mConnectivityManager = mContext.getSystemService(ConnectivityManager.class);
    private final WifiManager mWifiManager = mContext.getSystemService(WifiManager.class);
    private final BluetoothManager mManager = mContext.getSystemService(BluetoothManager.class);
    private final BluetoothAdapter mAdapter = mManager.getAdapter();
    private final BluetoothDevice mDevice = mAdapter.getRemoteDevice("00:11:22:33:44:55");
    private final BluetoothDevice mOther = mAdapter.getRemoteDevice("00:11:22:33:44:66");

    /** The tethering service behind the connectivity manager. */
    private Recorder<ITetheringConnector> tethering() {
        Recorder<ITetheringConnector> connector = new Recorder<>(ITetheringConnector.class);
        ReflectionHelpers.setField(mConnectivityManager, "mTetheringManager",
                new TetheringManager(mContext, () -> connector.binder));
        return connector;
    }

    /** The Wi-Fi service behind the Wi-Fi manager. */
    private Recorder<IWifiManager> wifiService() {
        Recorder<IWifiManager> service = new Recorder<>(IWifiManager.class);
        ReflectionHelpers.setField(mWifiManager, "mService", service.service);
        return service;
    }

    private static WifiConfiguration network(String ssid) {
        WifiConfiguration configuration = MegaWifiConfiguration.buildNewConfig();
        configuration.SSID = "\"" + ssid + "\"";
        configuration.setSecurityParams(WifiConfiguration.SECURITY_TYPE_PSK);
        return configuration;
    }

    @Test
    public void tetheringOutcomesReachTheCallersCallback() throws Exception {
        Recorder<ITetheringConnector> connector = tethering();
        List<String> heard = new ArrayList<>();
        MegaConnectivityManager.MegaOnStartTetheringCallback callback =
                new MegaConnectivityManager.MegaOnStartTetheringCallback() {
                    @Override
                    public void onTetheringStarted() {
                        heard.add("started");
                    }

                    @Override
                    public void onTetheringFailed() {
                        heard.add("failed");
                    }
                };
        Handler handler = new Handler(Looper.getMainLooper());
        int wifi = MegaConnectivityManager.TETHERING_WIFI;
        MegaConnectivityManager.startTethering(mConnectivityManager, wifi, false, callback, handler);
        ((IIntResultListener) connector.lastArgument()).onResult(TetheringManager.TETHER_ERROR_NO_ERROR);
        MegaConnectivityManager.startTethering(mConnectivityManager, wifi, false, callback, handler);
        ((IIntResultListener) connector.lastArgument()).onResult(TetheringManager.TETHER_ERROR_INTERNAL_ERROR);
        MegaConnectivityManager.startTethering(mConnectivityManager, wifi, true, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("started", "failed"), heard);
        assertTrue(connector.last().startsWith("startTethering["));
        MegaConnectivityManager.stopTethering(mConnectivityManager, wifi);
        assertTrue(connector.last().startsWith("stopTethering[0, "));
    }

    @Test
    public void tetherableWifiRegexsAndFactoryReset() throws Exception {
        Recorder<ITetheringConnector> connector = tethering();
        TetheringCallbackStartedParcel started = new TetheringCallbackStartedParcel();
        started.config = new TetheringConfigurationParcel();
        started.config.tetherableWifiRegexs = new String[] {"wlan\\d"};
        started.tetheredClients = new ArrayList<>();
        ((ITetheringEventCallback) connector.arguments.get(0)[0]).onCallbackStarted(started);
        assertArrayEquals(new String[] {"wlan\\d"}, MegaConnectivityManager.getTetherableWifiRegexs(mConnectivityManager));

        Recorder<IConnectivityManager> service = new Recorder<>(IConnectivityManager.class);
        ReflectionHelpers.setField(mConnectivityManager, "mService", service.service);
        MegaConnectivityManager.factoryReset(mConnectivityManager);
        assertEquals(List.of("factoryReset[]"), service.calls);
        assertTrue(connector.last().startsWith("stopAllTethering["));
    }

    @Test
    public void internetIsAvailableOnlyOnAValidatedActiveNetwork() throws Exception {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(mConnectivityManager).setNetworkCapabilities(mConnectivityManager.getActiveNetwork(), capabilities);
        assertFalse(MegaConnectivityManager.isInternetAvailable(mConnectivityManager));
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertTrue(MegaConnectivityManager.isInternetAvailable(mConnectivityManager));
        assertEquals(ConnectivityManager.INET_CONDITION_ACTION, MegaConnectivityManager.INTERNET_STATUS_CHANGE_ACTION);
        assertEquals("192.0.2.7/24", MegaLinkAddress.create(InetAddress.getByName("192.0.2.7"), 24).toString());
    }

    @Test
    public void softApConfigurationIsBuiltFromEverySetter() {
        List<MacAddress> allowed = List.of(MacAddress.fromString("02:00:00:00:00:02"));
        List<MacAddress> blocked = List.of(MacAddress.fromString("02:00:00:00:00:03"));
        MacAddress bssid = MacAddress.fromString("02:00:00:00:00:01");
        SoftApConfiguration configuration = new MegaSoftApConfigurationBuilder().setSsid("Car")
                .setPassphrase("password1", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                .setHiddenSsid(true).setBand(SoftApConfiguration.BAND_5GHZ).setMaxNumberOfClients(4)
                .setAutoShutdownEnabled(false).setShutdownTimeoutMillis(60000).setClientControlByUserEnabled(true)
                .setAllowedClientList(allowed).setBlockedClientList(blocked).build();
        assertEquals("Car", configuration.getSsid());
        assertEquals("password1", configuration.getPassphrase());
        assertEquals(4, configuration.getMaxNumberOfClients());
        assertEquals(allowed, MegaSoftApConfiguration.getAllowedClientList(configuration));
        assertEquals(blocked, MegaSoftApConfiguration.getBlockedClientList(configuration));
        SoftApConfiguration copy = new MegaSoftApConfigurationBuilder(configuration).setBands(List.of(1, 2))
                .build();
        assertArrayEquals(new int[] {1, 2}, copy.getBands());
        assertEquals("Car", copy.getSsid());
        assertEquals(6, new MegaSoftApConfigurationBuilder().setChannel(6, 1).build().getChannel());
        // A fixed BSSID needs MAC randomization off, which only a copied configuration can carry.
        SoftApConfiguration fixedMac = new SoftApConfiguration.Builder()
                .setMacRandomizationSetting(SoftApConfiguration.RANDOMIZATION_NONE).build();
        assertEquals(bssid, new MegaSoftApConfigurationBuilder(fixedMac).setBssid(bssid).build().getBssid());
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
        assertTrue(MegaWifiConfiguration.isNetworkPermanentlyDisabled(configuration));
        assertEquals(8, MegaWifiConfiguration.getNetworkSelectionDisableReason(configuration));
        assertEquals(1, MegaWifiConfiguration.getDisableReasonCounter(configuration, 8));
        assertEquals(1234L, MegaWifiConfiguration.getDisableTime(configuration));
        assertEquals("NETWORK_SELECTION_PERMANENTLY_DISABLED", MegaWifiConfiguration.getNetworkStatusString(configuration));
        assertEquals("NETWORK_SELECTION_DISABLED_BY_WRONG_PASSWORD",
                MegaWifiConfiguration.getNetworkDisableReasonString(configuration, 8));
        configuration.recentFailure.setAssociationStatus(MegaWifiConfiguration.STATUS_AP_UNABLE_TO_HANDLE_NEW_STA, 0L);
        assertEquals(17, MegaWifiConfiguration.getAssociationStatus(configuration));
        configuration.selfAdded = true;
        assertTrue(MegaWifiConfiguration.selfAdded(configuration));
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
        assertEquals(IpConfiguration.IpAssignment.STATIC, MegaWifiConfiguration.getIpAssignment(configuration));
        assertEquals(staticIp, MegaWifiConfiguration.getStaticIpConfiguration(configuration));
        configuration.enterpriseConfig = new WifiEnterpriseConfig();
        MegaWifiConfiguration.setCaCertificateAliases(configuration, new String[] {"ca1", "ca2"});
        assertArrayEquals(new String[] {"ca1", "ca2"}, MegaWifiConfiguration.getCaCertificateAliases(configuration));
        MegaWifiConfiguration.setCaCertificateAlias(configuration, "ca3");
        assertArrayEquals(new String[] {"ca3"}, MegaWifiConfiguration.getCaCertificateAliases(configuration));
        MegaWifiConfiguration.setRquirePMF(configuration, true);
        assertTrue(configuration.requirePmf);
    }

    @Test
    public void wifiInfoScoreRatesAndPasspoint() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setScore(61);
        info.setSuccessfulTxPacketsPerSecond(1.5);
        info.setFQDN("example.com");
        info.setProviderFriendlyName("Example");
        assertEquals(61, MegaWifiInfo.getScore(info));
        assertEquals(1.5, MegaWifiInfo.getTxSuccessRate(info), 0);
        assertTrue(MegaWifiInfo.isPasspointAp(info));
        assertEquals("example.com", MegaWifiInfo.getPasspointFqdn(info));
    }

    @Test
    public void networksAreConnectedSavedAndForgotten() {
        Recorder<IWifiManager> service = wifiService();
        WifiConfiguration home = network("Home");
        int homeId = mWifiManager.addNetwork(home);
        MegaWifiManager.connect(mWifiManager, homeId, null);
        assertEquals(homeId, mWifiManager.getConnectionInfo().getNetworkId());
        MegaWifiManager.connect(mWifiManager, network("Cafe"));
        assertEquals("\"Cafe\"", mWifiManager.getConnectionInfo().getSSID());
        ScanResult scanResult = new ScanResult();
        scanResult.SSID = "Home";
        assertEquals(home.SSID, MegaWifiManager.getMatchingWifiConfig(mWifiManager, scanResult).SSID);
        scanResult.SSID = "Elsewhere";
        assertNull(MegaWifiManager.getMatchingWifiConfig(mWifiManager, scanResult));
        home.getNetworkSelectionStatus().setHasEverConnected(true);
        assertTrue(MegaWifiManager.getHasEverConnected(home));

        service.clear();
        MegaWifiManager.forget(mWifiManager, 4);
        MegaWifiManager.save(mWifiManager, home, null);
        MegaWifiManager.disableEphemeralNetwork(mWifiManager, "\"Cafe\"");
        MegaWifiManager.factoryReset(mWifiManager);
        String pkg = mContext.getOpPackageName();
        assertEquals(List.of("forget[4, null]", "save[" + home + ", null, " + pkg + "]",
                "disableEphemeralNetwork[\"Cafe\", " + pkg + "]", "factoryReset[" + pkg + "]"), service.calls);
    }

    @Test
    public void hotspotConfigurationStateAndCallbacks() {
        WifiConfiguration ap = network("CarAp");
        MegaWifiManager.setWifiApConfiguration(mWifiManager, ap);
        assertSame(ap, MegaWifiManager.getWifiApConfiguration(mWifiManager));
        SoftApConfiguration softAp = new MegaSoftApConfigurationBuilder().setSsid("CarAp").build();
        MegaWifiManager.setSoftApConfiguration(mWifiManager, softAp);
        assertSame(softAp, MegaWifiManager.getSoftApConfiguration(mWifiManager));
        Recorder<IWifiManager> service = wifiService();
        service.answers.put("getWifiApEnabledState", WifiManager.WIFI_AP_STATE_ENABLED);
        assertTrue(MegaWifiManager.isWifiApEnabled(mWifiManager));

        MegaWifiManager.SoftApCallback callback = new MegaWifiManager.SoftApCallback() { };
        service.clear();
        MegaWifiManager.registerSoftApCallback(mWifiManager, callback, null);
        MegaWifiManager.unregisterSoftApCallback(mWifiManager, callback);
        MegaWifiManager.registerSoftApCallback(mWifiManager, Runnable::run, callback);
        assertSame(service.arguments.get(0)[0], service.arguments.get(1)[0]);
        assertTrue(service.calls.get(0).startsWith("registerSoftApCallback[") && service.last().startsWith(
                "registerSoftApCallback["));
    }

    @Test
    public void capabilitiesAndPasspointMatches() {
        Recorder<IWifiManager> service = wifiService();
        service.answers.put("getSupportedFeatures", WifiManager.WIFI_FEATURE_OWE);
        service.answers.put("getVerboseLoggingLevel", WifiManager.VERBOSE_LOGGING_LEVEL_ENABLED);
        assertTrue(MegaWifiManager.isEnhancedOpenSupported(mWifiManager));
        assertEquals(WifiManager.VERBOSE_LOGGING_LEVEL_ENABLED, MegaWifiManager.getVerboseLoggingLevel(mWifiManager));

        List<ScanResult> scanResults = List.of(new ScanResult());
        WifiConfiguration passpoint = network("Passpoint");
        passpoint.FQDN = "example.com";
        Map<Integer, List<ScanResult>> matches = Map.of(MegaWifiManager.PASSPOINT_HOME_NETWORK, scanResults);
        service.answers.put("getAllMatchingPasspointProfilesForScanResults", Map.of(passpoint.getProfileKey(), matches));
        service.answers.put("getWifiConfigsForPasspointProfiles", List.of(passpoint));
        assertEquals(List.of(Pair.create(passpoint, matches)),
                MegaWifiManager.getAllMatchingWifiConfigs(mWifiManager, scanResults));
    }

    @Test
    public void p2pDeviceNameIsSentToTheP2pService() {
        WifiP2pManager manager = mContext.getSystemService(WifiP2pManager.class);
        WifiP2pManager.Channel channel = new WifiP2pManager.Channel(mContext, Looper.getMainLooper(), null, null,
                manager);
        List<String> received = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // A collected channel sends its disconnection too.
                if (message.obj instanceof WifiP2pDevice) {
                    received.add(message.what + " " + ((WifiP2pDevice) message.obj).deviceName);
                }
            }
        });
        ReflectionHelpers.setField(ReflectionHelpers.getField(channel, "mAsyncChannel"), "mDstMessenger", service);
        MegaWifiP2pManager.setDeviceName(manager, channel, "Car", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(WifiP2pManager.SET_DEVICE_NAME + " Car"), received);
    }

    /** A profile proxy whose service is the recorder's, as when the profile service connects. */
    private <T> T proxy(Class<T> type, Recorder<?> service) {
        shadowOf(mAdapter).setEnabled(true);
        T profile = ReflectionHelpers.callConstructor(type, ClassParameter.from(Context.class, mContext),
                ClassParameter.from(BluetoothAdapter.class, mAdapter));
        ReflectionHelpers.setField(profile, "mService", service.service);
        return profile;
    }

    /** The adapter's Bluetooth service, which the devices reach too. */
    private Recorder<IBluetooth> bluetoothService() {
        Recorder<IBluetooth> service = new Recorder<>(IBluetooth.class);
        shadowOf(mAdapter).setEnabled(true);
        ReflectionHelpers.setField(mAdapter, "mService", service.service);
        ReflectionHelpers.setStaticField(BluetoothAdapter.class, "sService", service.service);
        return service;
    }

    @Test
    public void a2dpConnectionReachesTheProfile() {
        Recorder<IBluetoothA2dp> service = new Recorder<>(IBluetoothA2dp.class);
        BluetoothA2dp a2dp = proxy(BluetoothA2dp.class, service);
        service.answers.put("connect", true);
        service.answers.put("isA2dpPlaying", true);
        assertTrue(MegaBluetoothA2dp.connect(a2dp, mDevice));
        MegaBluetoothA2dp.setPriority(a2dp, mDevice, BluetoothProfile.PRIORITY_OFF);
        assertEquals("setConnectionPolicy[" + mDevice + ", 0]", service.last());
        assertTrue(new MegaBluetoothA2dp().isA2dpPlaying(a2dp, mDevice));
        shadowOf(a2dp).addDevice(mDevice, BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(mOther, BluetoothProfile.STATE_CONNECTING);
        assertEquals(List.of(mDevice), MegaBluetoothA2dp.getConnectedDevices(a2dp));
        assertTrue(MegaBluetoothA2dp.setActiveDevice(a2dp, mDevice));
        assertSame(mDevice, MegaBluetoothA2dp.getActiveDevice(a2dp));
    }

    @Test
    public void a2dpCodecCallsWithoutADeviceActOnTheActiveDevice() {
        Recorder<IBluetoothA2dp> service = new Recorder<>(IBluetoothA2dp.class);
        BluetoothA2dp a2dp = proxy(BluetoothA2dp.class, service);
        MegaBluetoothA2dp.enableOptionalCodecs(a2dp);
        shadowOf(a2dp).addDevice(mDevice, BluetoothProfile.STATE_CONNECTED);
        MegaBluetoothA2dp.setActiveDevice(a2dp, mDevice);
        service.answers.put("isOptionalCodecsSupported", MegaBluetoothA2dp.OPTIONAL_CODECS_SUPPORTED);
        MegaBluetoothA2dp.enableOptionalCodecs(a2dp);
        MegaBluetoothA2dp.disableOptionalCodecs(a2dp);
        MegaBluetoothA2dp.enableOptionalCodecs(a2dp, mOther);
        MegaBluetoothA2dp.disableOptionalCodecs(a2dp, mOther);
        assertEquals(1, MegaBluetoothA2dp.supportsOptionalCodecs(a2dp, mOther));
        String active = "[" + mDevice + "]";
        String other = "[" + mOther + "]";
        assertEquals(List.of("enableOptionalCodecs" + active, "disableOptionalCodecs" + active,
                "enableOptionalCodecs" + other, "disableOptionalCodecs" + other, "isOptionalCodecsSupported" + other),
                service.calls);

        MegaBluetoothA2dp.setOptionalCodecsEnabled(a2dp, mOther, MegaBluetoothA2dp.OPTIONAL_CODECS_PREF_DISABLED);
        assertEquals(0, MegaBluetoothA2dp.getOptionalCodecsEnabled(a2dp, mOther));
        BluetoothCodecStatus status = new BluetoothCodecStatus.Builder().build();
        shadowOf(a2dp).setCodecStatus(mDevice, status);
        assertSame(status, MegaBluetoothA2dp.getCodecStatus(a2dp));
        assertNull(MegaBluetoothA2dp.getCodecStatus(a2dp, mOther));
        MegaBluetoothA2dp.setCodecConfigPreference(a2dp, mOther, null);
        assertNull(shadowOf(a2dp).getCodecConfigPreference(mOther));
    }

    @Test
    public void adapterCallsReachTheAdapter() {
        // While the adapter is off the timeout is refused, and the scan mode with a duration with it.
        assertFalse(MegaBluetoothAdapter.setScanMode(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE, 60));
        assertEquals(BluetoothAdapter.SCAN_MODE_NONE, mAdapter.getScanMode());
        Recorder<IBluetooth> service = bluetoothService();
        ParcelUuid uuid = ParcelUuid.fromString("0000110a-0000-1000-8000-00805f9b34fb");
        service.answers.put("getUuids", List.of(uuid));
        service.answers.put("getSupportedProfiles", 1L << BluetoothProfile.A2DP);
        service.answers.put("disconnectAllEnabledProfiles", BluetoothStatusCodes.SUCCESS);
        assertArrayEquals(new ParcelUuid[] {uuid}, MegaBluetoothAdapter.getUuids(mAdapter));
        assertEquals(List.of(BluetoothProfile.A2DP), MegaBluetoothAdapter.getSupportedProfiles(mAdapter));
        MegaBluetoothAdapter.setDiscoverableTimeout(mAdapter, 120);
        assertEquals(Duration.ofSeconds(120), mAdapter.getDiscoverableTimeout());
        assertTrue(MegaBluetoothAdapter.setScanMode(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE));
        assertTrue(MegaBluetoothAdapter.setScanMode(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, 300));
        assertEquals(23, mAdapter.getScanMode());
        assertEquals(Duration.ofSeconds(300), mAdapter.getDiscoverableTimeout());
        assertTrue(MegaBluetoothAdapter.connectAllEnabledProfiles(mAdapter, mDevice));
        assertEquals(1, shadowOf(mDevice).getConnectCount());
        assertTrue(MegaBluetoothAdapter.disconnectAllEnabledProfiles(mAdapter, mDevice));
        assertEquals("disconnectAllEnabledProfiles[" + mDevice + "]", service.last());
    }

    @Test
    public void bondingAndPairing() {
        bluetoothService().answers.put("isBondingInitiatedLocally", true);
        shadowOf(mDevice).setConnected(true);
        assertTrue(MegaBluetoothDevice.isConnected(mDevice));
        shadowOf(mDevice).setBondState(BluetoothDevice.BOND_BONDING);
        assertTrue(MegaBluetoothDevice.cancelBondProcess(mDevice));
        shadowOf(mOther).setCreatedBond(true);
        assertTrue(MegaBluetoothDevice.removeBond(mOther));
        assertTrue(MegaBluetoothDevice.isBondingInitiatedLocally(mDevice));
        MegaBluetoothDevice.setPairingConfirmation(mDevice, true);
        assertTrue(shadowOf(mDevice).getPairingConfirmation());
        assertArrayEquals("0042".getBytes(), MegaBluetoothDevice.convertPinToBytes("0042"));
        assertNull(MegaBluetoothDevice.convertPinToBytes("12345678901234567"));
    }

    @Test
    public void accessPermissionsAndAliasName() {
        Recorder<IBluetooth> service = bluetoothService();
        service.answers.put("getPhonebookAccessPermission", BluetoothDevice.ACCESS_ALLOWED);
        assertEquals(MegaBluetoothDevice.ACCESS_ALLOWED, MegaBluetoothDevice.getPhonebookAccessPermission(mDevice));
        assertEquals(MegaBluetoothDevice.ACCESS_UNKNOWN, MegaBluetoothDevice.getSimAccessPermission(mDevice));
        MegaBluetoothDevice.setPhonebookAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_REJECTED);
        MegaBluetoothDevice.setMessageAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_ALLOWED);
        MegaBluetoothDevice.setSimAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_ALLOWED);
        assertEquals("setSimAccessPermission[" + mDevice + ", 1]", service.last());
        shadowOf(mDevice).setName("Car kit");
        assertEquals("Car kit", MegaBluetoothDevice.getAliasName(mDevice));
        shadowOf(mDevice).setAlias("Dad's phone");
        assertEquals("Dad's phone", MegaBluetoothDevice.getAliasName(mDevice));
    }

    @Test
    public void headsetConnectionAndPriority() {
        Recorder<IBluetoothHeadset> service = new Recorder<>(IBluetoothHeadset.class);
        BluetoothHeadset headset = proxy(BluetoothHeadset.class, service);
        service.answers.put("getConnectionPolicy", BluetoothProfile.CONNECTION_POLICY_FORBIDDEN);
        assertTrue(MegaBluetoothHeadset.connect(headset, mDevice));
        assertTrue(MegaBluetoothHeadset.setActiveDevice(headset, mDevice));
        assertSame(mDevice, MegaBluetoothHeadset.getActiveDevice(headset));
        assertTrue(MegaBluetoothHeadset.disconnect(headset, mDevice));
        assertEquals(BluetoothProfile.PRIORITY_OFF, MegaBluetoothHeadset.getPriority(headset, mDevice));
        MegaBluetoothHeadset.setPriority(headset, mDevice, BluetoothProfile.PRIORITY_ON);
        assertEquals("setConnectionPolicy[" + mDevice + ", 100]", service.last());
    }

    @Test
    public void hidPolicyFactoryResetGattServerAndClassMatch() {
        Recorder<IBluetoothHidDevice> hidService = new Recorder<>(IBluetoothHidDevice.class);
        MegaBluetoothHidDevice.setConnectionPolicy(proxy(BluetoothHidDevice.class, hidService), mDevice, 100);
        assertEquals(List.of("setConnectionPolicy[" + mDevice + ", 100]"), hidService.calls);
        Recorder<IBluetooth> service = bluetoothService();
        MegaBluetoothManager.factoryReset(mManager);
        assertTrue(service.calls.contains("factoryReset[]"));
        assertNotNull(MegaBluetoothManager.openGattServer(mManager, mContext, new BluetoothGattServerCallback() { },
                BluetoothDevice.TRANSPORT_LE));
        BluetoothClass carAudio = ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
        assertTrue(MegaBluetoothClass.doesClassMatch(carAudio, MegaBluetoothClass.PROFILE_A2DP));
        assertFalse(MegaBluetoothClass.doesClassMatch(carAudio, MegaBluetoothClass.PROFILE_OPP));
    }
}
