package com.pribenia.nexus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.IActivityManager;
import android.app.IActivityTaskManager;
import android.app.INotificationManager;
import android.app.IUiModeManager;
import android.app.IUserSwitchObserver;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.app.slice.ISliceManager;
import android.app.slice.SliceManager;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.om.IOverlayManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.projection.IMediaProjectionManager;
import android.media.session.ISessionManager;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IPowerManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.Process;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.os.storage.DiskInfo;
import android.os.storage.IStorageManager;
import android.os.storage.StorageEventListener;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;
import android.provider.Settings;
import android.security.KeyStore;
import android.service.notification.StatusBarNotification;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.AtomicFile;
import android.util.Log;
import android.view.Display;
import android.view.IWindowManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.android.internal.statusbar.IStatusBarService;
import com.android.internal.policy.PhoneWindow;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.pribenia.nexus.app.MegaActivityHelper;
import com.pribenia.nexus.app.MegaActivityManagerProxy;
import com.pribenia.nexus.app.MegaActivityOptions;
import com.pribenia.nexus.app.MegaNotificationChannel;
import com.pribenia.nexus.app.MegaNotificationManager;
import com.pribenia.nexus.app.MegaOverlayManagerProxy;
import com.pribenia.nexus.app.MegaPendingIntent;
import com.pribenia.nexus.app.MegaSliceManager;
import com.pribenia.nexus.app.MegaStatusBarManager;
import com.pribenia.nexus.app.MegaTaskStackListener;
import com.pribenia.nexus.app.MegaUiModeManager;
import com.pribenia.nexus.app.usage.MegaStorageStatsManager;
import com.pribenia.nexus.hardware.input.MegaInputDevice;
import com.pribenia.nexus.media.session.MegaMediaSessionManager;
import com.pribenia.nexus.os.MegaBinder;
import com.pribenia.nexus.os.MegaBuild;
import com.pribenia.nexus.os.MegaBundle;
import com.pribenia.nexus.os.MegaEnvironment;
import com.pribenia.nexus.os.MegaHandler;
import com.pribenia.nexus.os.MegaHandlerThread;
import com.pribenia.nexus.os.MegaMediaProjectionManager;
import com.pribenia.nexus.os.MegaParcel;
import com.pribenia.nexus.os.MegaPowerManager;
import com.pribenia.nexus.os.MegaServiceManager;
import com.pribenia.nexus.os.MegaUserHandle;
import com.pribenia.nexus.os.storage.MegaStorageManager;
import com.pribenia.nexus.os.storage.MegaStorageVolume;
import com.pribenia.nexus.permission.MegaPrivacyPermissionManager;
import com.pribenia.nexus.provider.MegaSettings;
import com.pribenia.nexus.provider.PowerSettings13;
import com.pribenia.nexus.security.MegaCredentials;
import com.pribenia.nexus.security.MegaKeyStore;
import com.pribenia.nexus.service.voice.MegaVoiceInteractionService;
import com.pribenia.nexus.telecom.MegaTelecomManager;
import com.pribenia.nexus.telephony.MegaPhoneNumberUtils;
import com.pribenia.nexus.telephony.MegaTelephonyManager;
import com.pribenia.nexus.text.format.MegaDateFormat;
import com.pribenia.nexus.text.format.MegaFormatter;
import com.pribenia.nexus.util.LogUtils;
import com.pribenia.nexus.util.MegaAtomicFile;
import com.pribenia.nexus.view.MegaKeyEvent;
import com.pribenia.nexus.view.MegaSurfaceControl;
import com.pribenia.nexus.view.MegaView;
import com.pribenia.nexus.view.MegaWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SystemTest.ShadowRegistry.class, SystemTest.ShadowWindowService.class,
        SystemTest.ShadowServices.class, SystemTest.ShadowTaskServices.class})
public class SystemTest {
    static final Recorder<IActivityManager> ACTIVITY_MANAGER = new Recorder<>(IActivityManager.class);
    static final Recorder<IActivityTaskManager> ACTIVITY_TASK_MANAGER =
            new Recorder<>(IActivityTaskManager.class);
    static final Recorder<IWindowManager> WINDOW_MANAGER = new Recorder<>(IWindowManager.class);
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ContentResolver mResolver = mContext.getContentResolver();

    /** A service manager that keeps the services added to it, as the system's does. */
    @Implements(ServiceManager.class)
    public static class ShadowRegistry extends ShadowServiceManager {
        static final Map<String, IBinder> ADDED = new HashMap<>();

        @Implementation
        protected static void addService(String name, IBinder service) {
            ADDED.put(name, service);
        }

        @Implementation
        protected static IBinder getService(String name) {
            return ADDED.containsKey(name) ? ADDED.get(name) : ShadowServiceManager.getService(name);
        }
    }

    /** Hands the window manager service's stand-in to the framework. */
    @Implements(WindowManagerGlobal.class)
    public static class ShadowWindowService extends ShadowWindowManagerGlobal {
        @Implementation
        public static Object getWindowManagerService() {
            return WINDOW_MANAGER.service;
        }
    }

    /** Hands the activity manager's stand-in to the framework. */
    @Implements(ActivityManager.class)
    public static class ShadowServices extends ShadowActivityManager {
        @Implementation
        protected static IActivityManager getService() {
            return ACTIVITY_MANAGER.service;
        }
    }

    /** Hands the activity task manager's stand-in to the framework. */
    @Implements(ActivityTaskManager.class)
    public static class ShadowTaskServices {
        @Implementation
        protected static IActivityTaskManager getService() {
            return ACTIVITY_TASK_MANAGER.service;
        }
    }

    private static List<String> logs(String... tags) {
        return ShadowLog.getLogs().stream().filter(l -> List.of(tags).contains(l.tag))
                .map(l -> l.type + " " + l.tag + " " + l.msg).toList();
    }

    @Test
    public void inputDeviceDisplayAndMediaKeys() {
        InputDevice device = new InputDevice.Builder().setAssociatedDisplayId(2).build();
        assertEquals(2, MegaInputDevice.getAssociatedDisplayId(device));

        MediaSessionManager manager = mContext.getSystemService(MediaSessionManager.class);
        Recorder<ISessionManager> service = new Recorder<>(ISessionManager.class);
        ReflectionHelpers.setField(manager, "mService", service.service);
        ReflectionHelpers.setField(manager, "mContext", mContext);
        ReflectionHelpers.setField(manager, "mLock", new Object());
        KeyEvent play = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        MegaMediaSessionManager.setOnMediaKeyListener(manager, event -> true, new Handler(Looper.getMainLooper()));
        MegaMediaSessionManager.dispatchMediaKeyEventAsSystemService(manager, play);
        MegaMediaSessionManager.dispatchVolumeKeyEventAsSystemService(manager, volume, 3);
        String pkg = mContext.getPackageName();
        assertTrue(service.calls.get(0).startsWith("setOnMediaKeyListener["));
        assertEquals("dispatchMediaKeyEvent[" + pkg + ", true, " + play + ", true]", service.calls.get(1));
        assertEquals("dispatchVolumeKeyEvent[" + pkg + ", " + pkg + ", true, " + volume + ", 3, false]",
                service.last());
    }

    @Test
    public void privacyPermissionsReadMinusTwoUntilSet() {
        String camera = MegaPrivacyPermissionManager.PRIVACY_CAMERA;
        assertEquals(-2, MegaPrivacyPermissionManager.checkPrivacyPermission(mContext, camera));
        MegaPrivacyPermissionManager.grantPrivacyPermission(mContext, camera);
        assertEquals(0, MegaPrivacyPermissionManager.checkPrivacyPermission(mContext, camera));
        MegaPrivacyPermissionManager.revokePrivacyPermission(mContext, camera);
        assertEquals(-1, MegaPrivacyPermissionManager.checkPrivacyPermission(mContext, camera));
    }

    @Test
    public void settingsAreKeptPerUser() {
        assertTrue(MegaSettings.putIntForUserGlobal(mResolver, MegaSettings.MOBILE_DATA, 42, 10));
        assertEquals("42", MegaSettings.getStringForUserGlobal(mResolver, MegaSettings.MOBILE_DATA, 10));
        MegaSettings.putStringForUserGlobal(mResolver, MegaSettings.MOBILE_DATA, null, 10);
        assertNull(MegaSettings.getStringForUserGlobal(mResolver, MegaSettings.MOBILE_DATA, 10));
        MegaSettings.putStringForUserSecure(mResolver, MegaSettings.KEY_VIEW_TARGET, "hud", 10);
        assertEquals("hud", MegaSettings.getStringForUserSecure(mResolver, MegaSettings.KEY_VIEW_TARGET, 10));
        MegaSettings.putIntForUserSystem(mResolver, MegaSettings.HUD_BRIGHTNESS, 7, 10);
        assertEquals(7, MegaSettings.getIntForUserSystem(mResolver, MegaSettings.HUD_BRIGHTNESS, 0, 10));
        assertEquals(5, MegaSettings.getIntForUserSystem(mResolver, MegaSettings.HUD_BRIGHTNESS, 5, 11));
    }

    @Test
    public void brightnessTurnsAutomaticModeToManualOnlyWhenAsked() {
        String mode = Settings.System.SCREEN_BRIGHTNESS_MODE;
        Settings.System.putInt(mResolver, mode, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        assertTrue(MegaSettings.setDisplayBrightnessForUserSystem(mResolver, MegaSettings.SCREEN_ONE_BRIGHTNESS,
                80, 10, false));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(mResolver, mode, -1));
        MegaSettings.setDisplayBrightnessForUserSystem(mResolver, MegaSettings.SCREEN_ONE_BRIGHTNESS, 90, 10, true);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(mResolver, mode, -1));
        assertEquals(90, Settings.System.getIntForUser(mResolver, MegaSettings.SCREEN_ONE_BRIGHTNESS, 0, 10));
    }

    @Test
    public void carPowerStagesAndNames() {
        assertTrue(PowerSettings13.System.isCarPowerStrStage(PowerSettings13.System.STATUS_SUSPEND_ENTER));
        assertFalse(PowerSettings13.System.isCarPowerStrStage(PowerSettings13.System.STATUS_STAND_BY));
        assertFalse(PowerSettings13.System.isCarPowerStrStage(99));
        assertEquals("ON(6)", PowerSettings13.System.carPowerStateToString(PowerSettings13.System.STATUS_ON));
        assertEquals("STANDBY(15)", PowerSettings13.System.carPowerStateToString(15));
        assertEquals("<unknown>(4)", PowerSettings13.System.carPowerStateToString(4));
        assertTrue(logs("PowerSettings13").contains("5 PowerSettings13 StrStage false for status<unknown>(99)"));
    }

    @Test
    public void keyStoreListsByPrefixAndUid() {
        KeyStore.getInstance().add(MegaCredentials.CA_CERTIFICATE + "root", 1010);
        KeyStore.getInstance().add(MegaCredentials.USER_PRIVATE_KEY + "client", 1010);
        KeyStore.getInstance().add(MegaCredentials.CA_CERTIFICATE + "other", 1000);
        assertArrayEquals(new String[] {"CACERT_root"}, MegaKeyStore.list(MegaCredentials.CA_CERTIFICATE, 1010));
        assertArrayEquals(new String[0], MegaKeyStore.list(MegaCredentials.USER_PRIVATE_KEY, 1000));
    }

    @Test
    public void voiceTelecomPhoneNumbersAndVehicleKeysAreUnknownHere() {
        assertNull(MegaVoiceInteractionService.EXTRA_DISPLAY_ID);
        assertEquals(KeyEvent.KEYCODE_UNKNOWN, MegaKeyEvent.KEYCODE_WELCOME);
        assertEquals(KeyEvent.KEYCODE_UNKNOWN, MegaKeyEvent.KEYCODE_WHEEL);
        TelecomManager telecom = mContext.getSystemService(TelecomManager.class);
        telecom.addNewIncomingCall(new PhoneAccountHandle(new ComponentName(mContext, "Calls"), "sim"), null);
        assertTrue(MegaTelecomManager.isRinging(telecom));
        assertEquals(TelephonyManager.CALL_STATE_IDLE, MegaTelecomManager.getCallState(telecom));
        assertTrue(MegaPhoneNumberUtils.isUriNumber("alice@example.com"));
    }

    @Test
    public void telephonyPerSubscription() {
        Recorder<ITelephony> phone = Recorder.serve(Context.TELEPHONY_SERVICE, ITelephony.class);
        Recorder<IPhoneSubInfo> subInfo = Recorder.serve("iphonesubinfo", IPhoneSubInfo.class);
        phone.answers.put("isDataEnabledForReason", true);
        subInfo.answers.put("getIccSerialNumberForSubscriber", "8901");
        TelephonyManager telephony = mContext.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneCount(2);
        assertEquals("LTE", MegaTelephonyManager.getNetworkTypeName(TelephonyManager.NETWORK_TYPE_LTE));
        assertTrue(MegaTelephonyManager.getDataEnabled(telephony, 3));
        MegaTelephonyManager.setDataEnabled(telephony, 3, false);
        assertEquals(2, MegaTelephonyManager.getSimCount(telephony));
        assertEquals("8901", MegaTelephonyManager.getSimSerialNumber(telephony, 3));
        assertTrue(phone.calls.get(1).startsWith("setDataEnabledForReason[3, "));
    }

    @Test
    public void formats() {
        Settings.System.putStringForUser(mResolver, Settings.System.TIME_12_24, "24", 10);
        Settings.System.putStringForUser(mResolver, Settings.System.TIME_12_24, "12", 11);
        assertTrue(MegaDateFormat.is24HourFormat(mContext, 10));
        assertFalse(MegaDateFormat.is24HourFormat(mContext, 11));
        MegaFormatter.MegaBytesResult result = MegaFormatter.formatBytes(mContext.getResources(), 1500,
                Formatter.FLAG_CALCULATE_ROUNDED);
        assertEquals("1.50 kB 1500", result.value + " " + result.units + " " + result.roundedBytes);
    }

    @Test
    public void logLinesAndAtomicFile() throws Exception {
        LogUtils.log("Tag", "plain");
        LogUtils.logMqtt("connect", "ok");
        LogUtils.logFota("download", "50%");
        LogUtils.logError("open", "failed");
        LogUtils.logWarning("retry", "later");
        LogUtils.logWidget("clock", "unheard");
        ShadowLog.setLoggable(LogUtils.TAG_LOG_WIDGET, Log.DEBUG);
        LogUtils.logWidget("clock", "tick");
        assertEquals(List.of("3 Tag plain", "3 MegaSystemSdk [MQTT, connect] : ok",
                "3 MegaSystemSdk [FOTA, download] : 50%", "6 MegaSystemSdk [open] : failed",
                "5 MegaSystemSdk [retry] : later", "3 WIDGET [clock]:tick"),
                logs("Tag", LogUtils.TAG, LogUtils.TAG_LOG_WIDGET));
        AtomicFile atomicFile = new AtomicFile(new File(mContext.getFilesDir(), "state"));
        assertFalse(MegaAtomicFile.exists(atomicFile));
        atomicFile.finishWrite(atomicFile.startWrite());
        assertTrue(MegaAtomicFile.exists(atomicFile));
    }

    @Test
    public void screenshotCapturesTheDefaultDisplay() {
        WINDOW_MANAGER.clear();
        MegaSurfaceControl.screenshot(new Rect(0, 0, 200, 100), 100, 50, 0);
        Object[] args = WINDOW_MANAGER.arguments.get(0);
        assertTrue(WINDOW_MANAGER.calls.get(0).startsWith("captureDisplay[" + Display.DEFAULT_DISPLAY + ", "));
        assertEquals(new Rect(0, 0, 200, 100), ReflectionHelpers.getField(args[1], "mSourceCrop"));
        assertEquals(0.5f, (float) ReflectionHelpers.getField(args[1], "mFrameScaleX"), 0);
        // An empty area is the whole display, 320 pixels wide here.
        MegaSurfaceControl.screenshot(new Rect(), 160, 235, 0);
        assertEquals(0.5f, (float) ReflectionHelpers.getField(WINDOW_MANAGER.arguments.get(1)[1], "mFrameScaleX"), 0);
    }

    @Test
    public void viewsAndWindows() {
        Window window = new PhoneWindow(mContext);
        MegaWindow.addPrivateFlags(window, MegaWindow.PRIVATE_FLAG_SHOW_FOR_ALL_USERS);
        assertEquals(WindowManager.LayoutParams.SYSTEM_FLAG_SHOW_FOR_ALL_USERS, window.getAttributes().privateFlags);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(MegaWindow.TYPE_NAVIGATION_BAR_PANEL);
        params.privateFlags = 0x10;
        MegaWindow.addPrivateFlags(params, 0x20);
        assertEquals(0x30, params.privateFlags);

        View overlay = new FrameLayout(mContext);
        MegaWindow.addView(mContext.getSystemService(WindowManager.class), overlay, params, Display.DEFAULT_DISPLAY);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isAttachedToWindow());
        int[] location = new int[2];
        overlay.getLocationOnScreen(location);
        assertArrayEquals(location, MegaView.getLocationOnScreen(overlay));
    }

    @Test
    public void servicesAreAddedAndFoundByName() {
        Binder binder = new Binder();
        MegaServiceManager.addService("vehicle.test", binder);
        assertSame(binder, MegaServiceManager.getService("vehicle.test"));
        assertSame(binder, MegaBinder.allowBlocking(binder));
    }

    @Test
    public void bundlePairsAndParcelBlobs() {
        assertEquals("value", MegaBundle.getPairValue(MegaBundle.forPair("key", "value")));
        Parcel parcel = Parcel.obtain();
        MegaParcel.writeBlob(parcel, new byte[] {1, 2, 3});
        MegaParcel.writeBlob(parcel, null);
        parcel.setDataPosition(0);
        assertArrayEquals(new byte[] {1, 2, 3}, MegaParcel.readBlob(parcel));
        assertNull(MegaParcel.readBlob(parcel));
        parcel.recycle();
    }

    @Test
    public void environmentAndBuild() {
        assertEquals(new File(android.os.Environment.getDataDirectory(), "system/users/10"),
                MegaEnvironment.getUserSystemDirectory(10));
        assertEquals(Build.IS_USER, MegaBuild.IS_USER);
        assertEquals(Build.IS_USERDEBUG, MegaBuild.IS_USERDEBUG);
    }

    @Test
    public void handlers() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = () -> { };
        handler.postDelayed(task, 1000);
        assertTrue(MegaHandler.hasCallbacks(handler, task));
        boolean[] ran = {false};
        assertTrue(MegaHandler.runWithScissors(handler, () -> ran[0] = true, 1000));
        assertTrue(ran[0]);
        HandlerThread thread = new HandlerThread("test");
        thread.start();
        assertSame(thread.getLooper(), MegaHandlerThread.getThreadHandler(thread).getLooper());
        thread.quit();
    }

    @Test
    public void mediaProjectionIsNullWhenTheServiceGivesNoneOrFails() {
        Recorder<IMediaProjectionManager> service = new Recorder<>(IMediaProjectionManager.class);
        MegaServiceManager.addService(Context.MEDIA_PROJECTION_SERVICE, service.binder);
        assertNull(MegaMediaProjectionManager.getMediaProjection(mContext));
        assertEquals(List.of("createProjection[" + mContext.getApplicationInfo().uid + ", "
                + mContext.getPackageName() + ", 0, false]"), service.calls);
        service.answers.put("createProjection", new RemoteException());
        assertNull(MegaMediaProjectionManager.getMediaProjection(mContext));
    }

    @Test
    public void powerBrightnessRangeWakeSleepAndShutdown() {
        PowerManager powerManager = mContext.getSystemService(PowerManager.class);
        assertTrue(MegaPowerManager.getMinimumScreenBrightnessSetting(powerManager)
                < MegaPowerManager.getMaximumScreenBrightnessSetting(powerManager));
        Recorder<IPowerManager> service = new Recorder<>(IPowerManager.class);
        ReflectionHelpers.setField(powerManager, "mService", service.service);
        MegaPowerManager.wakeUp(powerManager, 100L);
        MegaPowerManager.goToSleep(powerManager, 200L);
        MegaPowerManager.shutdown(powerManager, false, "userrequested", true);
        assertTrue(service.calls.get(0).startsWith("wakeUp[100, "));
        assertTrue(service.calls.get(1).startsWith("goToSleep[200, "));
        assertEquals("shutdown[false, userrequested, true]", service.calls.get(2));
    }

    @Test
    public void userHandles() {
        assertEquals(MegaUserHandle.USER_CURRENT, MegaUserHandle.USER_CURRENT_OR_SYSTEM);
        assertEquals(UserHandle.USER_CURRENT, MegaUserHandle.CURRENT_OR_SYSTEM.getIdentifier());
        int uid = UserHandle.getUid(10, 10010);
        assertTrue(MegaUserHandle.isSameApp(uid, 10010));
        assertEquals(10010, MegaUserHandle.getAppId(uid));
        assertEquals(10, MegaUserHandle.getUserId(uid));
        assertEquals(10, MegaUserHandle.of(10).getIdentifier());
        assertEquals(0, MegaUserHandle.myUserId() + MegaUserHandle.getCallingUserId());
        assertFalse(MegaUserHandle.isSplitSystemUser());
        ShadowUserManager.setHeadlessSystemUserMode(true);
        assertTrue(MegaUserHandle.isSplitSystemUser());
    }

    @Test
    public void storageVolumesStateAndCommands() {
        StorageManager storageManager = mContext.getSystemService(StorageManager.class);
        File path = new File(mContext.getFilesDir(), "usb");
        StorageVolume volume = new StorageVolume("public:8,1", path, path, "USB drive", false, true, false,
                false, true, 0L, UserHandle.SYSTEM, null, "1234-ABCD", "mounted");
        shadowOf(storageManager).addStorageVolume(volume);
        assertArrayEquals(new StorageVolume[] {volume}, MegaStorageManager.getVolumeList(storageManager));
        assertEquals("mounted", MegaStorageManager.getVolumeState(storageManager, path.getPath()));
        assertEquals("USB drive", MegaStorageVolume.getUserLabel(volume));
        assertEquals("public:8,1", MegaStorageVolume.getId(volume));

        Recorder<IStorageManager> service = new Recorder<>(IStorageManager.class);
        ReflectionHelpers.setField(storageManager, "mStorageManager", service.service);
        MegaServiceManager.addService("mount", service.binder);
        VolumeInfo privateVolume = new VolumeInfo("private", VolumeInfo.TYPE_PRIVATE, null, null);
        VolumeInfo emulated = new VolumeInfo("emulated;0", VolumeInfo.TYPE_EMULATED, null, null);
        service.answers.put("getVolumes", new VolumeInfo[] {privateVolume, emulated});
        service.answers.put("getDisks", new DiskInfo[] {new DiskInfo("disk:8,0", DiskInfo.FLAG_ADOPTABLE)});
        service.answers.put("isCeStorageUnlocked", true);
        assertEquals(emulated, MegaStorageManager.findEmulatedForPrivate(storageManager, privateVolume));
        assertTrue(MegaStorageManager.isUserKeyUnlocked(0));
        service.clear();
        MegaStorageManager.mount(storageManager, "public:8,1");
        MegaStorageManager.format(storageManager, "public:8,1");
        MegaStorageManager.wipeAdoptableDisks(storageManager);
        MegaStorageManager.registerListener(storageManager, new StorageEventListener());
        assertEquals(List.of("mount[public:8,1]", "format[public:8,1]", "getDisks[]", "partitionPublic[disk:8,0]"),
                service.calls.subList(0, 4));
        assertTrue(service.last().startsWith("registerListener["));
        assertEquals(StorageManager.UUID_DEFAULT, MegaStorageManager.convert(null));
    }

    @Test
    public void foregroundPackagesAreSentAsTransactions() {
        ACTIVITY_MANAGER.clear();
        MegaActivityHelper.addForegroundPackage("com.example.a");
        MegaActivityHelper.removeForegroundPackage("com.example.b");
        assertEquals(List.of("transact 501 [com.example.a]", "transact 502 [com.example.b]"),
                ACTIVITY_MANAGER.calls);
    }

    @Test
    public void taskStackListenerIsHandedToTheActivityTaskManager() throws Exception {
        MegaTaskStackListener listener = new MegaTaskStackListener() { };
        ACTIVITY_TASK_MANAGER.clear();
        MegaActivityManagerProxy.registerTaskStackListener(listener);
        MegaActivityManagerProxy.unregisterTaskStackListener(listener);
        assertEquals(List.of("registerTaskStackListener[" + listener + "]",
                "unregisterTaskStackListener[" + listener + "]"), ACTIVITY_TASK_MANAGER.calls);
    }

    @Test
    public void activityManagerQueriesReachTheService() throws Exception {
        Configuration configuration = new Configuration();
        ACTIVITY_MANAGER.answers.put("getConfiguration", configuration);
        assertSame(configuration, MegaActivityManagerProxy.getConfiguration());
        IUserSwitchObserver observer = new IUserSwitchObserver.Default();
        ACTIVITY_MANAGER.clear();
        MegaActivityManagerProxy.updatePersistentConfiguration(configuration);
        MegaActivityManagerProxy.registerUserSwitchObserver(observer, "test");
        MegaActivityManagerProxy.unregisterUserSwitchObserver(observer);
        assertEquals(List.of("updatePersistentConfiguration[" + configuration + "]",
                "registerUserSwitchObserver[" + observer + ", test]",
                "unregisterUserSwitchObserver[" + observer + "]"), ACTIVITY_MANAGER.calls);
        assertEquals(ActivityManager.getCurrentUser(), MegaActivityManagerProxy.getCurrentUser());
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.flags = 0b110;
        process.processState = 5;
        assertEquals(0b110, MegaActivityManagerProxy.getRunningAppFlag(process));
        assertEquals(5, MegaActivityManagerProxy.getRunningAppProcessState(process));
    }

    @Test
    public void stackIdIsTheRootTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = 12;
        task.parentTaskId = ActivityTaskManager.INVALID_TASK_ID;
        assertEquals(12, MegaActivityManagerProxy.RunningTaskInfo.getStackId(task));
        task.parentTaskId = 3;
        assertEquals(3, MegaActivityManagerProxy.RunningTaskInfo.getStackId(task));
    }

    @Test
    public void launchStackIdRoundTrips() {
        ActivityOptions options = ActivityOptions.makeBasic();
        MegaActivityOptions.setLaunchStackId(options, 7);
        assertEquals(7, MegaActivityOptions.getLaunchStackId(options));
    }

    @Test
    public void notificationsLockFieldsReadZenModeAndPackageContext() {
        NotificationChannel channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);
        MegaNotificationChannel.lockFields(channel, MegaNotificationChannel.USER_LOCKED_SHOW_BADGE);
        assertEquals(NotificationChannel.USER_LOCKED_SHOW_BADGE, channel.getUserLockedFields());

        Recorder<INotificationManager> notifications = Recorder.serve(Context.NOTIFICATION_SERVICE,
                INotificationManager.class);
        notifications.answers.put("getZenMode", 3);
        assertEquals(3, MegaNotificationManager.getZenMode(mContext.getSystemService(NotificationManager.class)));
        String pkg = mContext.getPackageName();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0,
                new Notification(), UserHandle.SYSTEM, null, 0);
        assertEquals(pkg, MegaNotificationManager.getPackageContext(sbn, mContext).getPackageName());
    }

    @Test
    public void overlaysAreSwitchedThroughTheOverlayService() throws Exception {
        Recorder<IOverlayManager> overlays = Recorder.serve("overlay", IOverlayManager.class);
        overlays.answers.put("setEnabled", true);
        MegaOverlayManagerProxy overlayManager = MegaOverlayManagerProxy.getInstance();
        assertTrue(overlayManager.setOverlayEnabled("com.example.o", true, 0));
        assertFalse(overlayManager.setOverlayEnabledExclusive("com.example.o", false, 10));
        assertEquals(List.of("setEnabled[com.example.o, true, 0]",
                "setEnabledExclusive[com.example.o, false, 10]"), overlays.calls);
    }

    @Test
    public void pendingIntentSliceStatusBarAndNightMode() {
        Intent intent = new Intent("com.example.ACTION");
        ACTIVITY_MANAGER.answers.put("getIntentForIntentSender", intent);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        assertSame(intent, MegaPendingIntent.getIntent(pendingIntent));

        // Robolectric builds these two managers without their services: give them.
        Recorder<ISliceManager> slices = new Recorder<>(ISliceManager.class);
        SliceManager sliceManager = mContext.getSystemService(SliceManager.class);
        ReflectionHelpers.setField(sliceManager, "mContext", mContext);
        ReflectionHelpers.setField(sliceManager, "mService", slices.service);
        Uri uri = Uri.parse("content://com.example.slices/a");
        MegaSliceManager.grantPermissionFromUser(sliceManager, uri, "com.example.p", true);
        assertEquals(List.of("grantPermissionFromUser[" + uri + ", com.example.p, "
                + mContext.getPackageName() + ", true]"), slices.calls);

        Recorder<IStatusBarService> statusBar = Recorder.serve(Context.STATUS_BAR_SERVICE,
                IStatusBarService.class);
        MegaStatusBarManager.collapsePanels(mContext);
        MegaStatusBarManager.collapsePanels(null);
        assertEquals(List.of("collapsePanels[]"), statusBar.calls);

        Recorder<IUiModeManager> uiMode = new Recorder<>(IUiModeManager.class);
        ReflectionHelpers.setStaticField(UiModeManager.class, "sGlobals", ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.app.UiModeManager$Globals"),
                ReflectionHelpers.ClassParameter.from(IUiModeManager.class, uiMode.service)));
        uiMode.clear();
        MegaUiModeManager.setNightModeActivated(mContext, true);
        MegaUiModeManager.setNightModeActivated(null, false);
        assertEquals(List.of("setNightModeActivated[true]"), uiMode.calls);
    }

    @Test
    public void storageStatsAreReadPerVolume() throws Exception {
        UUID uuid = UUID.randomUUID();
        StorageStatsManager manager = mContext.getSystemService(StorageStatsManager.class);
        shadowOf(manager).setStorageDeviceFreeAndTotalBytes(uuid, 1000L, 4000L);
        assertEquals(4000L, MegaStorageStatsManager.getTotalBytes(manager, uuid));
        assertEquals(1000L, MegaStorageStatsManager.getFreeBytes(manager, uuid));
    }
}
