/*
 * Re-exports a channel lock flag and passes a field flag, such as USER_LOCKED_SHOW_BADGE, to the
 * channel's lockFields.
 */
package com.pribenia.nexus.app;

import android.app.NotificationChannel;

/**
 * MegaNotificationChannel
 */
public class MegaNotificationChannel {
    public static final int USER_LOCKED_SHOW_BADGE = NotificationChannel.USER_LOCKED_SHOW_BADGE;

    public static void lockFields(NotificationChannel notificationChannel, int field) {
        notificationChannel.lockFields(field);
    }
}
