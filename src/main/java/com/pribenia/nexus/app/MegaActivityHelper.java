/*
 * Adds or removes a package name in the activity manager's foreground set through raw Binder
 * transactions. Both methods build the same request, an interface token then the name, and differ
 * only in the transaction code.
 */
package com.pribenia.nexus.app;

import android.app.ActivityManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * helper class for building android.app.Activity's shadow class
 */

public class MegaActivityHelper {
    /**
     * Written first in each request so the receiving stub can check which interface the call is
     * for.
     */
    private static final String DESCRIPTOR_ACTIVITY_MANAGER = "android.app.IActivityManager";
    /**
     * The remote side chooses between add and remove from this code alone.
     */
    private static final int ADD_FOREGROUND_PACKAGE = 501;
    private static final int REMOVE_FOREGROUND_PACKAGE = 502;

    /**
     * Add package uid to ams foreground
     *
     * @hide
     */
    public static void addForegroundPackage(String pkgName) {
        IBinder b = ActivityManager.getService().asBinder();
        if (b != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR_ACTIVITY_MANAGER);
            data.writeString(pkgName);
            try {
                // Flags 0 makes this a blocking call that waits for the service to reply. The
                // reply parcel is never read, and a RemoteException is only printed.
                b.transact(ADD_FOREGROUND_PACKAGE, data, reply, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // Runs even when transact throws, so both obtained parcels always go back to the
                // pool.
                data.recycle();
                reply.recycle();
            }
        }
    }

    /**
     * remove package uid from ams foreground
     *
     * @hide
     */
    public static void removeForegroundPackage(String pkgName) {
        IBinder b = ActivityManager.getService().asBinder();
        if (b != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR_ACTIVITY_MANAGER);
            data.writeString(pkgName);
            try {
                b.transact(REMOVE_FOREGROUND_PACKAGE, data, reply, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
