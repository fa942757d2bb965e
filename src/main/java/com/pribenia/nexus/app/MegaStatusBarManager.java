/*
 * Collapses the status bar panels through the STATUS_BAR_SERVICE system service obtained from the
 * given context.
 */
package com.pribenia.nexus.app;

import android.app.StatusBarManager;
import android.content.Context;

public class MegaStatusBarManager {

    /**
     * @see StatusBarManager#collapsePanels()
     */
    public static void collapsePanels(Context context) {
        // A null context makes the call a no-op instead of throwing.
        if (context == null) {
            return;
        }

        final StatusBarManager statusBarService = (StatusBarManager) context
                .getSystemService(Context.STATUS_BAR_SERVICE);
        statusBarService.collapsePanels();
    }
}
