/*
 * Reaches window-attributes methods on WindowManager by name through the reflection helper, so
 * each method is looked up at run time and its result is cast to the expected type.
 */
package com.pribenia.nexus.view;

import android.view.IWindowAttributesCallback;
import android.view.WindowAttributes;
import android.view.WindowManager;

import com.pribenia.nexus.util.MegaReflection;

import java.util.List;

public class MegaWindowManagerUtils {

    public static boolean registerWindowAttributesListener(WindowManager windowManager, IWindowAttributesCallback listener) {
        // Both listener calls pass the caller's manager and listener unchanged and return the
        // invoked method's boolean result.
        return (boolean) MegaReflection.invoke(WindowManager.class, windowManager,
                "registerWindowAttributesListener", listener);
    }
    public static boolean unregisterWindowAttributesListener(WindowManager windowManager, IWindowAttributesCallback listener) {
        return (boolean) MegaReflection.invoke(WindowManager.class, windowManager,
                "unregisterWindowAttributesListener", listener);
    }

    /**
     * The cast is unchecked, so element types are not verified until elements are read.
     */
    @SuppressWarnings("unchecked")
    public static List<WindowAttributes> getWindowAttributesList(WindowManager windowManager) {
        return (List<WindowAttributes>) MegaReflection.invoke(WindowManager.class, windowManager,
                "getWindowAttributesList");
    }
}
