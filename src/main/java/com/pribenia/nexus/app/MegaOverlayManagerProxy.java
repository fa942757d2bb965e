/*
 * Keeps one process-wide handle to the system "overlay" service and forwards overlay enable
 * requests to it, returning the service's result unchanged. The handle is looked up once, when
 * getInstance first loads the holder class, and both forwarding methods use that one field.
 */
package com.pribenia.nexus.app;

import android.content.om.IOverlayManager;
import android.os.RemoteException;
import android.os.ServiceManager;

/**
 * Mega {@link IOverlayManager} proxy.
 */

public class MegaOverlayManagerProxy {
    private static final String TAG = "MegaOverlayManager";

    IOverlayManager mOverlayManager;

    private MegaOverlayManagerProxy() {
        mOverlayManager = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));
    }

    private static final class Holder {
        /**
         * The JVM initializes the holder on the first getInstance call and does so only once, so
         * the service lookup runs a single time without explicit locking.
         */
        private static final MegaOverlayManagerProxy INSTANCE = new MegaOverlayManagerProxy();
    }

    public static MegaOverlayManagerProxy getInstance() {
        return Holder.INSTANCE;
    }

    public boolean setOverlayEnabled(String pkgName, boolean enable, int userId)
            throws RemoteException {
        return mOverlayManager.setEnabled(pkgName, enable, userId);
    }

    public boolean setOverlayEnabledExclusive(String pkgName, boolean enable, int userId)
            throws RemoteException {
        return mOverlayManager.setEnabledExclusive(pkgName, enable, userId);
    }
}
