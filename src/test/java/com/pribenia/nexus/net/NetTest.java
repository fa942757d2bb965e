package com.pribenia.nexus.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IConnectivityManager;
import android.net.IIntResultListener;
import android.net.ITetheringConnector;
import android.net.ITetheringEventCallback;
import android.net.LinkAddress;
import android.net.NetworkCapabilities;
import android.net.TetheringCallbackStartedParcel;
import android.net.TetheringConfigurationParcel;
import android.net.TetheringManager;
import android.os.Handler;
import android.os.Looper;

import com.pribenia.nexus.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ConnectivityManager mConnectivityManager =
            mContext.getSystemService(ConnectivityManager.class);

    /** The tethering service behind the connectivity manager. */
    private Recorder<ITetheringConnector> tethering() {
        Recorder<ITetheringConnector> connector = new Recorder<>(ITetheringConnector.class);
        ReflectionHelpers.setField(mConnectivityManager, "mTetheringManager",
                new TetheringManager(mContext, () -> connector.binder));
        return connector;
    }

    private static Object lastArgument(Recorder<?> recorder) {
        Object[] args = recorder.arguments.get(recorder.arguments.size() - 1);
        return args[args.length - 1];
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
        MegaConnectivityManager.startTethering(mConnectivityManager, MegaConnectivityManager.TETHERING_WIFI,
                false, callback, handler);
        ((IIntResultListener) lastArgument(connector)).onResult(TetheringManager.TETHER_ERROR_NO_ERROR);
        MegaConnectivityManager.startTethering(mConnectivityManager, MegaConnectivityManager.TETHERING_WIFI,
                false, callback, handler);
        ((IIntResultListener) lastArgument(connector)).onResult(TetheringManager.TETHER_ERROR_INTERNAL_ERROR);
        MegaConnectivityManager.startTethering(mConnectivityManager, MegaConnectivityManager.TETHERING_WIFI,
                true, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("started", "failed"), heard);
        assertEquals(3, connector.calls.stream().filter(c -> c.startsWith("startTethering")).count());

        MegaConnectivityManager.stopTethering(mConnectivityManager, MegaConnectivityManager.TETHERING_WIFI);
        assertTrue(connector.calls.get(connector.calls.size() - 1).startsWith("stopTethering[0, "));
    }

    @Test
    public void tetherableWifiRegexsAndFactoryReset() {
        Recorder<ITetheringConnector> connector = tethering();
        TetheringCallbackStartedParcel started = new TetheringCallbackStartedParcel();
        started.config = new TetheringConfigurationParcel();
        started.config.tetherableWifiRegexs = new String[] {"wlan\\d", "softap\\d"};
        started.tetheredClients = new ArrayList<>();
        ITetheringEventCallback events = (ITetheringEventCallback) connector.arguments.get(0)[0];
        try {
            events.onCallbackStarted(started);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        assertArrayEquals(started.config.tetherableWifiRegexs,
                MegaConnectivityManager.getTetherableWifiRegexs(mConnectivityManager));

        Recorder<IConnectivityManager> service = new Recorder<>(IConnectivityManager.class);
        ReflectionHelpers.setField(mConnectivityManager, "mService", service.service);
        MegaConnectivityManager.factoryReset(mConnectivityManager);
        assertEquals(List.of("factoryReset[]"), service.calls);
        assertTrue(connector.calls.get(connector.calls.size() - 1).startsWith("stopAllTethering["));
    }

    @Test
    public void internetIsAvailableOnlyOnAValidatedActiveNetwork() throws Exception {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(mConnectivityManager).setNetworkCapabilities(mConnectivityManager.getActiveNetwork(),
                capabilities);
        assertFalse(MegaConnectivityManager.isInternetAvailable(mConnectivityManager));
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertTrue(MegaConnectivityManager.isInternetAvailable(mConnectivityManager));
        assertEquals(ConnectivityManager.INET_CONDITION_ACTION,
                MegaConnectivityManager.INTERNET_STATUS_CHANGE_ACTION);

        LinkAddress address = MegaLinkAddress.create(InetAddress.getByName("192.0.2.7"), 24);
        assertEquals("192.0.2.7/24", address.toString());
    }
}
