package com.pribenia.nexus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.content.Context;
import android.content.Intent;
import android.content.om.IOverlayManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;


import com.android.internal.statusbar.IStatusBarService;
import com.pribenia.nexus.Recorder;
import com.pribenia.nexus.app.usage.MegaStorageStatsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.ShadowServices.class, AppTest.ShadowTaskServices.class})
public class AppTest {
    static final Recorder<IActivityManager> ACTIVITY_MANAGER = new Recorder<>(IActivityManager.class);
    static final Recorder<IActivityTaskManager> ACTIVITY_TASK_MANAGER =
            new Recorder<>(IActivityTaskManager.class);

    private final Context mContext = RuntimeEnvironment.getApplication();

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
        configuration.densityDpi = 240;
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
        process.processState = ActivityManager.PROCESS_STATE_PERSISTENT;
        assertTrue((MegaActivityManagerProxy.getRunningAppFlag(process)
                & MegaActivityManagerProxy.RunningAppProcessInfo.FLAG_PERSISTENT) != 0);
        assertEquals(MegaActivityManagerProxy.PROCESS_STATE_PERSISTENT,
                MegaActivityManagerProxy.getRunningAppProcessState(process));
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
        notifications.answers.put("getZenMode", android.provider.Settings.Global.ZEN_MODE_ALARMS);
        assertEquals(android.provider.Settings.Global.ZEN_MODE_ALARMS,
                MegaNotificationManager.getZenMode(mContext.getSystemService(NotificationManager.class)));

        StatusBarNotification sbn = new StatusBarNotification(mContext.getPackageName(),
                mContext.getPackageName(), 1, null, Process.myUid(), 0, new Notification(),
                UserHandle.SYSTEM, null, 0);
        assertEquals(mContext.getPackageName(),
                MegaNotificationManager.getPackageContext(sbn, mContext).getPackageName());
    }

    @Test
    public void overlaysAreSwitchedThroughTheOverlayService() throws Exception {
        Recorder<IOverlayManager> overlays = Recorder.serve("overlay", IOverlayManager.class);
        overlays.answers.put("setEnabled", true);
        assertTrue(MegaOverlayManagerProxy.getInstance().setOverlayEnabled("com.example.o", true, 0));
        assertFalse(MegaOverlayManagerProxy.getInstance().setOverlayEnabledExclusive("com.example.o", false, 10));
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

        // Robolectric's slice manager is built without its context and service: give them.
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

        // Robolectric's ui mode manager holds no service: give it one.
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
