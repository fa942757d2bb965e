package com.pribenia.nexus.os;

import android.os.Debug;

import com.pribenia.nexus.util.MegaReflection;

public class MegaDebug {
    /**
     * Pass-through to the hidden boot trace call; the message is handed on as given.
     */
    public static void traceBootKpi(String msg) {
        MegaReflection.invoke(Debug.class, null, "traceBootKpi", msg);
    }
}
