package com.pribenia.nexus.app;

import android.app.ActivityOptions;

/**
 * MegaActivityOptions
 *
 * @hide
 */
public class MegaActivityOptions {
    /**
     * Set the stack id that the activity should be launched into.
     * @param stackId id of stack the activity should be launched into.
     * @hide
     */
    public static void setLaunchStackId(ActivityOptions activityOptions, int stackId) {
        // Both methods route through MegaActivityOptionsAdapter, not ActivityOptions directly, so
        // keep the setter and getter paired when changing either.
        MegaActivityOptionsAdapter.setLaunchStackId(activityOptions, stackId);
    }

    /**
     * Get stack id of activity launched into.
     *
     * @hide
     */
    public static int getLaunchStackId(ActivityOptions activityOptions) {
        return MegaActivityOptionsAdapter.getLaunchStackId(activityOptions);
    }
}
