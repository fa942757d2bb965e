/*
 * Forwards uri, pkg and allSlices unchanged to SliceManager's grantPermissionFromUser, so a caller
 * can grant slice access to a package.
 */
package com.pribenia.nexus.app;

import android.app.slice.SliceManager;
import android.net.Uri;

public class MegaSliceManager {
    /**
     * @see android.app.slice.SliceManager#grantPermissionFromUser(Uri, String, boolean)
     */
    public static void grantPermissionFromUser(SliceManager sliceManager,
            Uri uri, String pkg, boolean allSlices) {
        sliceManager.grantPermissionFromUser(uri, pkg, allSlices);
    }
}
