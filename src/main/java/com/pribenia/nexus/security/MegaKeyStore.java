/*
 * Lists platform keystore entry names by prefix and uid, unchanged.
 */
package com.pribenia.nexus.security;

import android.security.KeyStore;

public class MegaKeyStore {

    public static String[] list(String prefix, int uid) {
        return KeyStore.getInstance().list(prefix, uid);
    }
}
