package com.pribenia.nexus.os;

import android.os.Binder;
import android.os.IBinder;

public class MegaBinder {

    /**
     * Pass-through to the hidden Binder call for a service proxy from a system lookup.
     */
    public static IBinder allowBlocking(IBinder binder) {
        return Binder.allowBlocking(binder);
    }
}
