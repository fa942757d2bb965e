package com.pribenia.nexus.os;

import android.os.Handler;

public class MegaHandler {
    public static boolean hasCallbacks(Handler handler, Runnable task) {
        return handler.hasCallbacks(task);
    }

    /**
     * Blocks the calling thread until the task has run on the handler's thread or the timeout
     * ends; false means it did not finish in time.
     */
    public static boolean runWithScissors(Handler handler, Runnable task, long timeout)  {
        return handler.runWithScissors(task, timeout);
    }
}
