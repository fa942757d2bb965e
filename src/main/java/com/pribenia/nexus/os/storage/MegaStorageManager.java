package com.pribenia.nexus.os.storage;

import android.os.storage.StorageEventListener;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

import java.util.List;
import java.util.UUID;

public class MegaStorageManager {

    /**
     * Static query; it needs no StorageManager instance.
     */
    public static boolean isUserKeyUnlocked(int userId) {
        return StorageManager.isCeStorageUnlocked(userId);
    }

    public static StorageVolume[] getVolumeList(StorageManager storageManager) {
        return storageManager.getVolumeList();
    }

    public static String getVolumeState(StorageManager storageManager, String volume) {
        return storageManager.getVolumeState(volume);
    }

    public static List<VolumeInfo> getVolumes(StorageManager storageManager) {
        return storageManager.getVolumes();
    }

    /**
     * Takes a volume id, passed straight to the platform unmount.
     */
    public static void unmount(StorageManager storageManager, String volId) {
        storageManager.unmount(volId);
    }

    public static void mount(StorageManager storageManager, String volId) {
        storageManager.mount(volId);
    }

    public static String[] getVolumePaths(StorageManager storageManager) {
        return storageManager.getVolumePaths();
    }

    public static long getPrimaryStorageSize(StorageManager storageManager) {
        return storageManager.getPrimaryStorageSize();
    }

    public static VolumeInfo findEmulatedForPrivate(StorageManager storageManager, VolumeInfo volumeInfo) {
        return storageManager.findEmulatedForPrivate(volumeInfo);
    }

    public static UUID convert(String storageId) {
        return StorageManager.convert(storageId);
    }

    /**
     * The storageManager argument is unused; this gives the same result as convert(String).
     */
    public static UUID convert(StorageManager storageManager, String storageId) {
        return StorageManager.convert(storageId);
    }

    /**
     * Each listener registered here should later be passed to unregisterListener.
     */
    public static void registerListener(StorageManager storageManager, StorageEventListener listener) {
        storageManager.registerListener(listener);
    }

    public static void unregisterListener(StorageManager storageManager, StorageEventListener listener) {
        storageManager.unregisterListener(listener);
    }

    /**
     * Erases data on the storage the call covers.
     */
    public static void wipeAdoptableDisks(StorageManager storageManager) {
        storageManager.wipeAdoptableDisks();
    }

    /**
     * Formats the volume with the given id.
     */
    public static void format(StorageManager storageManager, String volumeId) {
        storageManager.format(volumeId);
    }
}
