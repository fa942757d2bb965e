package com.pribenia.nexus.os;

import android.os.Environment;

import java.io.File;

public class MegaEnvironment {
    /**
     * Returns the system directory of the given user id.
     */
    public static File getUserSystemDirectory(int userId) {
        return Environment.getUserSystemDirectory(userId);
    }
}
