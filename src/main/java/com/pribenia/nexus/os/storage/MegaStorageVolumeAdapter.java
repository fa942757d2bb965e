package com.pribenia.nexus.os.storage;

import android.os.storage.StorageVolume;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The storage id is the vehicle framework's StorageVolume member, reached by name.
 */
class MegaStorageVolumeAdapter {

    static int getStorageId(StorageVolume storageVolume) {
        return (int) MegaReflection.invoke(StorageVolume.class, storageVolume, "getStorageId");
    }
}
