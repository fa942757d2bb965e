/*
 * Returns the Intent held by a PendingIntent by calling its getIntent directly.
 */
package com.pribenia.nexus.app;

import android.app.PendingIntent;
import android.content.Intent;

public class MegaPendingIntent {
    public static Intent getIntent(PendingIntent pendingIntent) {
        return pendingIntent.getIntent();
    }
}
