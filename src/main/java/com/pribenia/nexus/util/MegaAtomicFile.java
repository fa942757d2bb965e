/*
 * Reports whether the given AtomicFile exists by calling its own check.
 */
package com.pribenia.nexus.util;

import android.util.AtomicFile;

public class MegaAtomicFile {

    public static boolean exists(AtomicFile atomicFile) {
        return atomicFile.exists();
    }
}
