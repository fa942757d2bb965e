package com.pribenia.nexus.app;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.IUserSwitchObserver;
import android.content.res.Configuration;
import android.os.RemoteException;

/**
 * MegaActivityManagerProxy
 */
public class MegaActivityManagerProxy {
    /**
     * Compare getRunningAppProcessState() results against it.
     */
    public static final int PROCESS_STATE_PERSISTENT = ActivityManager.PROCESS_STATE_PERSISTENT;
    /**
     * This class holds only the flag bit; it is not an instance type.
     */
    public static final class RunningAppProcessInfo {
        /**
         * Flag for a system persistent process.
         * @hide
         */
        public static final int FLAG_PERSISTENT =
                ActivityManager.RunningAppProcessInfo.FLAG_PERSISTENT;
    }

    /**
     * Registers the provided {@link MegaTaskStackListener} instance.
     *
     * @param listener receiver {@link MegaTaskStackListener} instance
     * @see #unregisterTaskStackListener(MegaTaskStackListener)
     * @hide
     */
    public static synchronized void registerTaskStackListener(MegaTaskStackListener listener)
            throws RemoteException {
        // Both register and unregister are synchronized on this class, so calls made through it
        // never interleave.
        MegaActivityManagerProxyAdapter.registerTaskStackListener(listener);
    }

    /**
     * Unregisters the provided {@link MegaTaskStackListener} instance.
     *
     * @param listener receiver {@link MegaTaskStackListener} instance
     * @see #registerTaskStackListener(MegaTaskStackListener)
     * @hide
     */
    public static synchronized void unregisterTaskStackListener(MegaTaskStackListener listener)
            throws RemoteException {
        MegaActivityManagerProxyAdapter.unregisterTaskStackListener(listener);
    }

    /**
     * This class holds only a static accessor and is never instantiated here.
     */
    public static class RunningTaskInfo {
        /**
         * The stack that currently contains this task.
         * @hide
         */
        public static int getStackId(ActivityManager.RunningTaskInfo runningTaskInfo) {
            // Stacks are root tasks: the parent task, or the task itself where it has none. The
            // fields are read directly, so a null runningTaskInfo throws NullPointerException.
            return runningTaskInfo.parentTaskId != ActivityTaskManager.INVALID_TASK_ID
                    ? runningTaskInfo.parentTaskId : runningTaskInfo.taskId;
        }
    }

    public static int getCurrentUser() {
        return ActivityManager.getCurrentUser();
    }

    /**
     * Test the result with a bitwise AND. For example, flags 0b110 & FLAG_PERSISTENT (1<<1 = 2) is
     * nonzero.
     */
    public static int getRunningAppFlag(ActivityManager.RunningAppProcessInfo appProcessInfo) {
        return appProcessInfo.flags;
    }

    /**
     * Compare the result with PROCESS_STATE_PERSISTENT (0).
     */
    public static int getRunningAppProcessState(ActivityManager.RunningAppProcessInfo appProcessInfo) {
        return appProcessInfo.processState;
    }

    /**
     * @hide
     */
    public static Configuration getConfiguration() throws RemoteException {
        // The service is queried on every call with no caching. RemoteException reaches the caller
        // here, unlike in MegaActivityHelper.
        return ActivityManager.getService().getConfiguration();
    }

    /**
     * @hide
     */
    public static void updatePersistentConfiguration(Configuration values) throws RemoteException {
        // This writes through to the service, and RemoteException propagates to the caller.
        ActivityManager.getService().updatePersistentConfiguration(values);
    }

    /** @hide */
    public static void registerUserSwitchObserver(IUserSwitchObserver observer, String name)
            throws RemoteException {
        // Pass the same observer instance to unregisterUserSwitchObserver.
        ActivityManager.getService().registerUserSwitchObserver(observer,
                name);
    }

    /** @hide */
    public static void unregisterUserSwitchObserver(IUserSwitchObserver observer)
            throws RemoteException {
        ActivityManager.getService().unregisterUserSwitchObserver(
                observer);
    }
}
