package com.pribenia.nexus.os;

import android.os.Debug;

public class MegaDebug {
    /**
     * Pass-through to the hidden boot trace call; the message is handed on as given.
     */
    public static void traceBootKpi(String msg) {
        Debug.traceBootKpi(msg);
    }
}
