package com.pribenia.nexus.view;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

class MegaWindowAdapter {

    /**
     * Adds the view through the window manager of the display with that id.
     */
    static void addView(WindowManager windowManager, View view, ViewGroup.LayoutParams params,
            int displayId) {
        Context context = view.getContext();
        Context displayContext = context.createDisplayContext(
                context.getSystemService(DisplayManager.class).getDisplay(displayId));
        displayContext.getSystemService(WindowManager.class).addView(view, params);
    }
}
