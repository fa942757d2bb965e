package com.pribenia.nexus.app.usage;

import android.app.usage.StorageStatsManager;

import java.io.IOException;
import java.util.UUID;

/**
 * Utility class for querying various {@link StorageStatsManager}.
 *
 * @hide
 */
public class MegaStorageStatsManager {
    /**
     * Return the total number of bytes supported by the volume.
     *
     * @param storageUuid UUID of the storage volume
     */
    public static long getTotalBytes(StorageStatsManager storageStatsManager, UUID storageUuid)
            throws IOException {
        // The value is in bytes, and an IOException from the manager reaches the caller unchanged.
        return storageStatsManager.getTotalBytes(storageUuid);
    }

    /**
     * Return the number of free bytes on the given storage volume.
     *
     * @param storageUuid UUID of the storage volume
     */
    public static long getFreeBytes(StorageStatsManager storageStatsManager, UUID storageUuid)
            throws IOException {
        // Free and total bytes come from separate queries, so a ratio computed from the two
        // combines readings taken at different moments.
        return storageStatsManager.getFreeBytes(storageUuid);
    }

}
