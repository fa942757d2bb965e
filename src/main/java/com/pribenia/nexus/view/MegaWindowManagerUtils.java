package com.pribenia.nexus.view;

import android.view.IWindowAttributesCallback;
import android.view.WindowAttributes;
import android.view.WindowManager;

import java.util.List;

public class MegaWindowManagerUtils {

    /**
     * Pair each register with an unregister using the same listener object. Both return the
     * platform's boolean.
     */
    public static boolean registerWindowAttributesListener(WindowManager windowManager, IWindowAttributesCallback listener) {
        return windowManager.registerWindowAttributesListener(listener);
    }
    public static boolean unregisterWindowAttributesListener(WindowManager windowManager, IWindowAttributesCallback listener) {
        return windowManager.unregisterWindowAttributesListener(listener);
    }

    /**
     * Returns the platform list as is.
     */
    public static List<WindowAttributes> getWindowAttributesList(WindowManager windowManager) {
        return windowManager.getWindowAttributesList();
    }
}
