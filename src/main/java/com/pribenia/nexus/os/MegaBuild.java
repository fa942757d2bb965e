package com.pribenia.nexus.os;

import android.os.Build;

/**
 * Both flags are read once when the class loads and keep that value for the life of the process.
 */
public class MegaBuild {
    public static final boolean IS_USERDEBUG = Build.IS_USERDEBUG;
    public static final boolean IS_USER = Build.IS_USER;
}
