package com.pribenia.nexus.os;

import android.os.Handler;
import android.os.HandlerThread;

public class MegaHandlerThread {
    /**
     * Returns the handler tied to the thread's own looper.
     */
    public static Handler getThreadHandler(HandlerThread handlerThread){
        return handlerThread.getThreadHandler();
    }
}
