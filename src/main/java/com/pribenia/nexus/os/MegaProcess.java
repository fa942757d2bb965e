package com.pribenia.nexus.os;

import android.os.Process;

public class MegaProcess {

    /**
     * Fixed platform uids, for comparing against caller uids.
     */
    public static final int ROOT_UID = Process.ROOT_UID;
    public static final int SYSTEM_UID = Process.SYSTEM_UID;
    public static final int WIFI_UID = Process.WIFI_UID;
    public static final int SHELL_UID = Process.SHELL_UID;
}
