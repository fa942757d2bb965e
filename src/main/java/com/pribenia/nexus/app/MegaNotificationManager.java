/*
 * Static pass-throughs that read the zen mode from a NotificationManager and resolve the context
 * of the package that posted a status bar notification.
 */
package com.pribenia.nexus.app;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/**
 * MegaNotificationManager
 *
 * @hide
 */
public class MegaNotificationManager {

    /**
     * @see NotificationManager#getZenMode()
     */
    public static int getZenMode(NotificationManager notificationManager) {
        return notificationManager.getZenMode();
    }

    /**
     * @see StatusBarNotification#getPackageContext(Context)
     */
    public static Context getPackageContext(StatusBarNotification sbn, Context context) {
        // The caller's context is the base from which the poster's context is built.
        return sbn.getPackageContext(context);
    }
}
