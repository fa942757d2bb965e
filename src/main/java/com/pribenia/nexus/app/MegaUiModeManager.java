package com.pribenia.nexus.app;

import android.app.UiModeManager;
import android.content.Context;

/**
 * MegaUiModeManager
 *
 * @see UiModeManager
 * @hide
 */
public class MegaUiModeManager {

    /**
     * Activates or deactivates night mode on the device.
     *
     * @param activated whether night mode should be activated
     * @hide
     */
    public static void setNightModeActivated(Context context, boolean activated) {
        // A null context returns without changing night mode.
        if (context == null) {
            return;
        }

        // The lookup is by class, so no cast by name is needed. A null result would throw on the
        // next line.
        final UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        uiModeManager.setNightModeActivated(activated);
    }
}
