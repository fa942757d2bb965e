/*
 * Stores per-feature privacy permission states as integers in global settings, keyed by whatever
 * permission name the caller passes. Grant writes 0 and revoke writes -1. Check reads the value
 * back and yields -2 when the key is unset or its value does not parse as an integer, so callers
 * can tell "never set" apart from a denial.
 */
package com.pribenia.nexus.permission;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class MegaPrivacyPermissionManager {

    public static final int PRIVACY_PERMISSION_INVALID = -2;
    public static final int PRIVACY_PERMISSION_DENIED = -1;
    public static final int PRIVACY_PERMISSION_GRANTED = 0;

    public static final String PRIVACY_CAMERA = "privacy_camera";
    public static final String PRIVACY_MICROPHONE = "privacy_microphone";
    public static final String PRIVACY_LOCATION = "privacy_location";

    /**
     * Any other stored integer is returned as is, so callers may see values outside the three
     * constants.
     */
    public static int checkPrivacyPermission(Context context, String permName) {
        ContentResolver contentResolver = context.getContentResolver();
        return Settings.Global.getInt(contentResolver, permName, PRIVACY_PERMISSION_INVALID);
    }

    public static void grantPrivacyPermission(Context context, String permName) {
        ContentResolver contentResolver = context.getContentResolver();
        Settings.Global.putInt(contentResolver, permName, PRIVACY_PERMISSION_GRANTED);
    }

    public static void revokePrivacyPermission(Context context, String permName) {
        ContentResolver contentResolver = context.getContentResolver();
        Settings.Global.putInt(contentResolver, permName, PRIVACY_PERMISSION_DENIED);
    }
}
