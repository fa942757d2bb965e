package com.pribenia.nexus.bluetooth;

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
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.IBluetooth;
import android.bluetooth.IBluetoothHeadset;
import android.bluetooth.IBluetoothHidDevice;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.IBluetoothA2dp;
import android.content.Context;
import android.os.ParcelUuid;

import com.pribenia.nexus.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private BluetoothAdapter mAdapter;
    private BluetoothDevice mDevice;
    private BluetoothDevice mOther;

    @Before
    public void setUp() {
        mAdapter = mContext.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(mAdapter).setEnabled(true);
        mDevice = mAdapter.getRemoteDevice("00:11:22:33:44:55");
        mOther = mAdapter.getRemoteDevice("00:11:22:33:44:66");
    }

    /** A profile proxy whose service is the recorder's, as when the profile service connects. */
    private <T> T proxy(Class<T> type, Recorder<?> service) {
        T profile = ReflectionHelpers.callConstructor(type, ClassParameter.from(Context.class, mContext),
                ClassParameter.from(BluetoothAdapter.class, mAdapter));
        ReflectionHelpers.setField(profile, "mService", service.service);
        return profile;
    }

    @Test
    public void a2dpConnectionReachesTheProfile() {
        Recorder<IBluetoothA2dp> service = new Recorder<>(IBluetoothA2dp.class);
        BluetoothA2dp a2dp = proxy(BluetoothA2dp.class, service);
        service.answers.put("connect", true);
        service.answers.put("getConnectionPolicy", BluetoothProfile.CONNECTION_POLICY_ALLOWED);
        service.answers.put("isA2dpPlaying", true);
        assertTrue(MegaBluetoothA2dp.connect(a2dp, mDevice));
        assertFalse(MegaBluetoothA2dp.disconnect(a2dp, mDevice));
        assertEquals(BluetoothProfile.PRIORITY_ON, MegaBluetoothA2dp.getPriority(a2dp, mDevice));
        MegaBluetoothA2dp.setPriority(a2dp, mDevice, BluetoothProfile.PRIORITY_OFF);
        assertTrue(new MegaBluetoothA2dp().isA2dpPlaying(a2dp, mDevice));
        MegaBluetoothA2dp.setAvrcpAbsoluteVolume(a2dp, 9);
        assertEquals(List.of("connect[" + mDevice + "]", "disconnect[" + mDevice + "]",
                "getConnectionPolicy[" + mDevice + "]",
                "setConnectionPolicy[" + mDevice + ", " + BluetoothProfile.CONNECTION_POLICY_FORBIDDEN + "]",
                "isA2dpPlaying[" + mDevice + "]", "setAvrcpAbsoluteVolume[9]"), service.calls);

        shadowOf(a2dp).addDevice(mDevice, BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(mOther, BluetoothProfile.STATE_CONNECTING);
        assertEquals(List.of(mDevice), MegaBluetoothA2dp.getConnectedDevices(a2dp));
        assertEquals(List.of(mOther), MegaBluetoothA2dp.getDevicesMatchingConnectionStates(a2dp,
                new int[] {BluetoothProfile.STATE_CONNECTING}));
        assertEquals(BluetoothProfile.STATE_CONNECTING, MegaBluetoothA2dp.getConnectionState(a2dp, mOther));
        assertTrue(MegaBluetoothA2dp.setActiveDevice(a2dp, mDevice));
        assertSame(mDevice, MegaBluetoothA2dp.getActiveDevice(a2dp));
        assertFalse(MegaBluetoothA2dp.shouldSendVolumeKeys(a2dp, mDevice));
    }

    @Test
    public void a2dpCodecCallsWithoutADeviceActOnTheActiveDevice() {
        Recorder<IBluetoothA2dp> service = new Recorder<>(IBluetoothA2dp.class);
        BluetoothA2dp a2dp = proxy(BluetoothA2dp.class, service);
        shadowOf(a2dp).addDevice(mDevice, BluetoothProfile.STATE_CONNECTED);
        MegaBluetoothA2dp.setActiveDevice(a2dp, mDevice);
        service.answers.put("isOptionalCodecsSupported", MegaBluetoothA2dp.OPTIONAL_CODECS_SUPPORTED);
        MegaBluetoothA2dp.enableOptionalCodecs(a2dp);
        MegaBluetoothA2dp.disableOptionalCodecs(a2dp);
        MegaBluetoothA2dp.enableOptionalCodecs(a2dp, mOther);
        MegaBluetoothA2dp.disableOptionalCodecs(a2dp, mOther);
        assertEquals(MegaBluetoothA2dp.OPTIONAL_CODECS_SUPPORTED,
                MegaBluetoothA2dp.supportsOptionalCodecs(a2dp, mOther));
        assertEquals(List.of("enableOptionalCodecs[" + mDevice + "]", "disableOptionalCodecs[" + mDevice + "]",
                "enableOptionalCodecs[" + mOther + "]", "disableOptionalCodecs[" + mOther + "]",
                "isOptionalCodecsSupported[" + mOther + "]"), service.calls);

        MegaBluetoothA2dp.setOptionalCodecsEnabled(a2dp, mOther, MegaBluetoothA2dp.OPTIONAL_CODECS_PREF_DISABLED);
        assertEquals(MegaBluetoothA2dp.OPTIONAL_CODECS_PREF_DISABLED,
                MegaBluetoothA2dp.getOptionalCodecsEnabled(a2dp, mOther));
        BluetoothCodecConfig config = new BluetoothCodecConfig.Builder()
                .setCodecType(BluetoothCodecConfig.SOURCE_CODEC_TYPE_AAC).build();
        BluetoothCodecStatus active = new BluetoothCodecStatus.Builder().setCodecConfig(config).build();
        shadowOf(a2dp).setCodecStatus(mDevice, active);
        shadowOf(a2dp).setCodecStatus(mOther, new BluetoothCodecStatus.Builder().build());
        assertSame(active, MegaBluetoothA2dp.getCodecStatus(a2dp));
        assertNull(MegaBluetoothA2dp.getCodecStatus(a2dp, mOther).getCodecConfig());
        MegaBluetoothA2dp.setCodecConfigPreference(a2dp, mOther, config);
        assertSame(config, shadowOf(a2dp).getCodecConfigPreference(mOther));
    }

    /** The adapter's Bluetooth service, which the devices reach too. */
    private Recorder<IBluetooth> bluetoothService() {
        Recorder<IBluetooth> service = new Recorder<>(IBluetooth.class);
        ReflectionHelpers.setField(mAdapter, "mService", service.service);
        ReflectionHelpers.setStaticField(BluetoothAdapter.class, "sService", service.service);
        return service;
    }

    @Test
    public void adapterCallsReachTheAdapter() {
        Recorder<IBluetooth> service = bluetoothService();
        ParcelUuid uuid = ParcelUuid.fromString("0000110a-0000-1000-8000-00805f9b34fb");
        service.answers.put("getUuids", List.of(uuid));
        service.answers.put("getAdapterConnectionState", BluetoothAdapter.STATE_CONNECTED);
        service.answers.put("getDiscoveryEndMillis", 4242L);
        service.answers.put("getSupportedProfiles", 1L << BluetoothProfile.A2DP);
        service.answers.put("disconnectAllEnabledProfiles", BluetoothStatusCodes.SUCCESS);
        assertArrayEquals(new ParcelUuid[] {uuid}, MegaBluetoothAdapter.getUuids(mAdapter));
        assertEquals(BluetoothAdapter.STATE_CONNECTED, MegaBluetoothAdapter.getConnectionState(mAdapter));
        assertEquals(4242L, MegaBluetoothAdapter.getDiscoveryEndMillis(mAdapter));
        assertEquals(List.of(BluetoothProfile.A2DP), MegaBluetoothAdapter.getSupportedProfiles(mAdapter));

        MegaBluetoothAdapter.setDiscoverableTimeout(mAdapter, 120);
        assertEquals(Duration.ofSeconds(120), mAdapter.getDiscoverableTimeout());
        assertTrue(MegaBluetoothAdapter.setScanMode(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE));
        assertEquals(BluetoothAdapter.SCAN_MODE_CONNECTABLE, mAdapter.getScanMode());
        assertTrue(MegaBluetoothAdapter.setScanMode(mAdapter,
                BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, 300));
        assertEquals(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, mAdapter.getScanMode());
        assertEquals(Duration.ofSeconds(300), mAdapter.getDiscoverableTimeout());

        assertTrue(MegaBluetoothAdapter.connectAllEnabledProfiles(mAdapter, mDevice));
        assertEquals(1, shadowOf(mDevice).getConnectCount());
        assertTrue(MegaBluetoothAdapter.disconnectAllEnabledProfiles(mAdapter, mDevice));
        assertTrue(service.calls.contains("disconnectAllEnabledProfiles[" + mDevice + "]"));
    }

    @Test
    public void scanModeWithADurationFailsWhenTheTimeoutIsRefused() {
        shadowOf(mAdapter).setEnabled(false);
        assertFalse(MegaBluetoothAdapter.setScanMode(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE, 60));
        assertEquals(BluetoothAdapter.SCAN_MODE_NONE, mAdapter.getScanMode());
    }

    @Test
    public void bondingAndPairing() {
        Recorder<IBluetooth> service = bluetoothService();
        service.answers.put("isBondingInitiatedLocally", true);
        shadowOf(mDevice).setConnected(true);
        assertTrue(MegaBluetoothDevice.isConnected(mDevice));
        assertFalse(MegaBluetoothDevice.isConnected(mOther));
        shadowOf(mDevice).setBondState(BluetoothDevice.BOND_BONDING);
        assertTrue(MegaBluetoothDevice.cancelBondProcess(mDevice));
        assertEquals(BluetoothDevice.BOND_NONE, mDevice.getBondState());
        shadowOf(mOther).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(mOther).setCreatedBond(true);
        assertTrue(MegaBluetoothDevice.removeBond(mOther));
        assertEquals(BluetoothDevice.BOND_NONE, mOther.getBondState());
        assertTrue(MegaBluetoothDevice.isBondingInitiatedLocally(mDevice));
        MegaBluetoothDevice.setPairingConfirmation(mDevice, true);
        assertEquals(Boolean.TRUE, shadowOf(mDevice).getPairingConfirmation());
        assertArrayEquals("0042".getBytes(), MegaBluetoothDevice.convertPinToBytes("0042"));
        assertNull(MegaBluetoothDevice.convertPinToBytes(""));
        assertNull(MegaBluetoothDevice.convertPinToBytes("12345678901234567"));
    }

    @Test
    public void accessPermissionsAndAliasName() {
        Recorder<IBluetooth> service = bluetoothService();
        service.answers.put("getPhonebookAccessPermission", BluetoothDevice.ACCESS_ALLOWED);
        service.answers.put("getMessageAccessPermission", BluetoothDevice.ACCESS_REJECTED);
        service.answers.put("getSimAccessPermission", BluetoothDevice.ACCESS_UNKNOWN);
        service.answers.put("setSimAccessPermission", true);
        assertEquals(MegaBluetoothDevice.ACCESS_ALLOWED, MegaBluetoothDevice.getPhonebookAccessPermission(mDevice));
        assertEquals(MegaBluetoothDevice.ACCESS_REJECTED, MegaBluetoothDevice.getMessageAccessPermission(mDevice));
        assertEquals(MegaBluetoothDevice.ACCESS_UNKNOWN, MegaBluetoothDevice.getSimAccessPermission(mDevice));
        service.clear();
        MegaBluetoothDevice.setPhonebookAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_REJECTED);
        MegaBluetoothDevice.setMessageAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_ALLOWED);
        assertTrue(MegaBluetoothDevice.setSimAccessPermission(mDevice, MegaBluetoothDevice.ACCESS_ALLOWED));
        assertEquals(List.of("setPhonebookAccessPermission[" + mDevice + ", 2]",
                "setMessageAccessPermission[" + mDevice + ", 1]",
                "setSimAccessPermission[" + mDevice + ", 1]"), service.calls);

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
        assertEquals(BluetoothProfile.STATE_CONNECTED, headset.getConnectionState(mDevice));
        assertTrue(MegaBluetoothHeadset.setActiveDevice(headset, mDevice));
        assertSame(mDevice, MegaBluetoothHeadset.getActiveDevice(headset));
        assertTrue(MegaBluetoothHeadset.disconnect(headset, mDevice));
        assertEquals(BluetoothProfile.PRIORITY_OFF, MegaBluetoothHeadset.getPriority(headset, mDevice));
        MegaBluetoothHeadset.setPriority(headset, mDevice, BluetoothProfile.PRIORITY_ON);
        assertEquals("setConnectionPolicy[" + mDevice + ", " + BluetoothProfile.CONNECTION_POLICY_ALLOWED + "]",
                service.calls.get(service.calls.size() - 1));
    }

    @Test
    public void hidPolicyFactoryResetGattServerAndClassMatch() {
        Recorder<IBluetoothHidDevice> hidService = new Recorder<>(IBluetoothHidDevice.class);
        hidService.answers.put("setConnectionPolicy", true);
        assertTrue(MegaBluetoothHidDevice.setConnectionPolicy(proxy(BluetoothHidDevice.class, hidService),
                mDevice, BluetoothProfile.CONNECTION_POLICY_ALLOWED));
        assertEquals(List.of("setConnectionPolicy[" + mDevice + ", 100]"), hidService.calls);

        Recorder<IBluetooth> service = bluetoothService();
        BluetoothManager manager = mContext.getSystemService(BluetoothManager.class);
        MegaBluetoothManager.factoryReset(manager);
        assertTrue(service.calls.contains("factoryReset[]"));
        assertNotNull(MegaBluetoothManager.openGattServer(manager, mContext,
                new BluetoothGattServerCallback() { }, BluetoothDevice.TRANSPORT_LE));

        BluetoothClass carAudio = ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO));
        assertTrue(MegaBluetoothClass.doesClassMatch(carAudio, MegaBluetoothClass.PROFILE_A2DP));
        assertFalse(MegaBluetoothClass.doesClassMatch(carAudio, MegaBluetoothClass.PROFILE_OPP));
    }
}
