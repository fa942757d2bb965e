package com.pribenia.nexus.os.storage;

import android.os.storage.StorageVolume;

public class MegaStorageVolume {
    public static String getUserLabel(StorageVolume storageVolume) {
        return storageVolume.getUserLabel();
    }

    public static String getPath(StorageVolume storageVolume) {
        return storageVolume.getPath();
    }

    /**
     * The storage id comes through MegaStorageVolumeAdapter, not StorageVolume itself.
     */
    public static int getStorageId(StorageVolume storageVolume) {
        return MegaStorageVolumeAdapter.getStorageId(storageVolume);
    }

    public static String getId(StorageVolume storageVolume) {
        return storageVolume.getId();
    }
}
