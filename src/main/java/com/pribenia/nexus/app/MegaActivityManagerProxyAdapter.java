package com.pribenia.nexus.app;

import android.app.ActivityTaskManager;
import android.os.RemoteException;

/**
 * Task stack listeners are held by the activity task manager on this platform.
 */
class MegaActivityManagerProxyAdapter {

    static void registerTaskStackListener(MegaTaskStackListener listener) throws RemoteException {
        ActivityTaskManager.getService().registerTaskStackListener(listener);
    }

    static void unregisterTaskStackListener(MegaTaskStackListener listener) throws RemoteException {
        ActivityTaskManager.getService().unregisterTaskStackListener(listener);
    }
}
