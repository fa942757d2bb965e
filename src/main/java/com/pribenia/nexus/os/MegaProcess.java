package com.pribenia.nexus.os;

public class MegaProcess {

    /**
     * Fixed platform uids, for comparing against caller uids.
     */
    public static final int ROOT_UID = 0;
    public static final int SYSTEM_UID = 1000;
    public static final int WIFI_UID = 1010;
    public static final int SHELL_UID = 2000;
}
