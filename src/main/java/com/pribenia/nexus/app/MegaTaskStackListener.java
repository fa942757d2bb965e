package com.pribenia.nexus.app;

import android.app.TaskStackListener;

/**
 * The type a caller extends to hear task stack changes; register it with
 * {@link MegaActivityManagerProxy#registerTaskStackListener(MegaTaskStackListener)}.
 */
public abstract class MegaTaskStackListener extends TaskStackListener {
}
