package com.pribenia.nexus.os;

import android.os.IBinder;
import android.os.ServiceManager;

public class MegaServiceManager {
    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }

    /**
     * Registers the binder under the given name in the system service registry.
     */
    public static void addService(String name, IBinder service) {
        ServiceManager.addService(name, service);
    }
}
