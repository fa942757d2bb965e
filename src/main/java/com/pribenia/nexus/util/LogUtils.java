/*
 * Writes tagged debug, error and warning lines under one shared tag; MQTT and FOTA lines get a
 * bracketed category and method prefix, while widget lines go out under their own tag, and only
 * when that tag is loggable at debug level.
 */
package com.pribenia.nexus.util;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "MegaSystemSdk";

    /**
     * A compile-time constant true, so MQTT and FOTA messages are always built and sent.
     */
    public static final boolean DEBUG = true;

    // MQTT Tag
    public static final String TAG_LOG_MQTT = "MQTT";
    public static final String TAG_LOG_FOTA = "FOTA";
    // Desktop widget
    public static final String TAG_LOG_WIDGET = "WIDGET";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Example: logMqtt("connect", "ok") writes "[MQTT, connect] : ok" at debug level under the
     * shared tag.
     */
    public static void logMqtt(String method ,String msg) {
        if(DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("[").append(TAG_LOG_MQTT).append(", ").append(method).append("] : ").append(msg);
            log(TAG, sb.toString());
        }
    }

    public static void logFota(String method ,String msg) {
        if(DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("[").append(TAG_LOG_FOTA).append(", ").append(method).append("] : ").append(msg);
            log(TAG, sb.toString());
        }
    }

    /**
     * Error and warning lines skip the DEBUG check, so they are always written.
     */
    public static void logError(String method ,String msg) {
        Log.e(TAG, "[" + method + "] : " + msg);
    }

    public static void logWarning(String method ,String msg) {
        Log.w(TAG, "[" + method + "] : " + msg);
    }

    public static void logWidget(String tag, String msg) {
        if (Log.isLoggable(TAG_LOG_WIDGET, Log.DEBUG)) {
            Log.d(TAG_LOG_WIDGET, "[" + tag + "]:" + msg);
        }
    }
}
