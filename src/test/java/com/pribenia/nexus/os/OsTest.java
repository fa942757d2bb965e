package com.pribenia.nexus.os;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.projection.IMediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IPowerManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.os.storage.DiskInfo;
import android.os.storage.IStorageManager;
import android.os.storage.StorageEventListener;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import com.pribenia.nexus.Recorder;
import com.pribenia.nexus.os.storage.MegaStorageManager;
import com.pribenia.nexus.os.storage.MegaStorageVolume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OsTest.ShadowRegistry.class)
public class OsTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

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
        assertEquals(new File(new File(android.os.Environment.getDataDirectory(), "system/users"), "10"),
                MegaEnvironment.getUserSystemDirectory(10));
        assertEquals(Build.IS_USER, MegaBuild.IS_USER);
        assertEquals(Build.IS_USERDEBUG, MegaBuild.IS_USERDEBUG);
    }

    @Test
    public void handlers() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = () -> { };
        assertFalse(MegaHandler.hasCallbacks(handler, task));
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
        assertFalse(MegaUserHandle.isSameApp(uid, 10011));
        assertEquals(10010, MegaUserHandle.getAppId(uid));
        assertEquals(10, MegaUserHandle.getUserId(uid));
        assertSame(UserHandle.SYSTEM, MegaUserHandle.of(0));
        assertEquals(10, MegaUserHandle.of(10).getIdentifier());
        assertEquals(UserHandle.myUserId(), MegaUserHandle.myUserId());
        assertEquals(UserHandle.getCallingUserId(), MegaUserHandle.getCallingUserId());
        assertFalse(MegaUserHandle.isSplitSystemUser());
        ShadowUserManager.setHeadlessSystemUserMode(true);
        assertTrue(MegaUserHandle.isSplitSystemUser());
    }

    @Test
    public void storageVolumesStateAndCommands() {
        StorageManager storageManager = mContext.getSystemService(StorageManager.class);
        File path = new File(mContext.getFilesDir(), "usb");
        StorageVolume volume = new StorageVolume("public:8,1", path, path, "USB drive", false, true, false,
                false, true, 0L, UserHandle.SYSTEM, null, "1234-ABCD", android.os.Environment.MEDIA_MOUNTED);
        shadowOf(storageManager).addStorageVolume(volume);
        assertArrayEquals(new StorageVolume[] {volume}, MegaStorageManager.getVolumeList(storageManager));
        assertArrayEquals(new String[] {path.getPath()}, MegaStorageManager.getVolumePaths(storageManager));
        assertEquals(android.os.Environment.MEDIA_MOUNTED,
                MegaStorageManager.getVolumeState(storageManager, path.getPath()));
        assertEquals("USB drive", MegaStorageVolume.getUserLabel(volume));
        assertEquals(path.getPath(), MegaStorageVolume.getPath(volume));
        assertEquals("public:8,1", MegaStorageVolume.getId(volume));

        Recorder<IStorageManager> service = new Recorder<>(IStorageManager.class);
        ReflectionHelpers.setField(storageManager, "mStorageManager", service.service);
        MegaServiceManager.addService("mount", service.binder);
        VolumeInfo privateVolume = new VolumeInfo("private", VolumeInfo.TYPE_PRIVATE, null, null);
        VolumeInfo emulated = new VolumeInfo("emulated;0", VolumeInfo.TYPE_EMULATED, null, null);
        service.answers.put("getVolumes", new VolumeInfo[] {privateVolume, emulated});
        service.answers.put("getDisks", new DiskInfo[] {new DiskInfo("disk:8,0", DiskInfo.FLAG_ADOPTABLE)});
        service.answers.put("isCeStorageUnlocked", true);
        assertEquals(List.of(privateVolume, emulated), MegaStorageManager.getVolumes(storageManager));
        assertEquals(emulated, MegaStorageManager.findEmulatedForPrivate(storageManager, privateVolume));
        assertTrue(MegaStorageManager.isUserKeyUnlocked(0));
        assertTrue(MegaStorageManager.getPrimaryStorageSize(storageManager) > 0);
        StorageEventListener listener = new StorageEventListener();
        service.clear();
        MegaStorageManager.mount(storageManager, "public:8,1");
        MegaStorageManager.unmount(storageManager, "public:8,1");
        MegaStorageManager.format(storageManager, "public:8,1");
        MegaStorageManager.wipeAdoptableDisks(storageManager);
        MegaStorageManager.registerListener(storageManager, listener);
        MegaStorageManager.unregisterListener(storageManager, listener);
        assertEquals(List.of("mount[public:8,1]", "unmount[public:8,1]", "format[public:8,1]", "getDisks[]",
                "partitionPublic[disk:8,0]"), service.calls.subList(0, 5));
        assertTrue(service.calls.get(5).startsWith("registerListener["));
        assertTrue(service.calls.get(6).startsWith("unregisterListener["));

        UUID uuid = UUID.randomUUID();
        assertEquals(StorageManager.UUID_DEFAULT, MegaStorageManager.convert(null));
        assertEquals(uuid, MegaStorageManager.convert(storageManager, uuid.toString()));
    }
}
