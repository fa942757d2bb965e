package com.pribenia.nexus.app;

import android.app.ActivityOptions;

/**
 * Stacks are root tasks on this platform, so a stack is launched into by its task id.
 */
class MegaActivityOptionsAdapter {

    static void setLaunchStackId(ActivityOptions activityOptions, int stackId) {
        activityOptions.setLaunchTaskId(stackId);
    }

    static int getLaunchStackId(ActivityOptions activityOptions) {
        return activityOptions.getLaunchTaskId();
    }
}
