/*
 * Static pass-throughs that ask a caller-supplied TelecomManager for ringing status and call
 * state; a null manager throws.
 */
package com.pribenia.nexus.telecom;

import android.telecom.TelecomManager;

public class MegaTelecomManager {

    public static boolean isRinging(TelecomManager tm) {
        return tm.isRinging();
    }

    public static int getCallState(TelecomManager tm) {
        return tm.getCallState();
    }
}
