package com.pribenia.nexus.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The show-for-all-users flag is read from the adapter at class load.
 */
public class MegaWindow {

    /**
     * Window type: navigation bar panel.
     */
    public static final int TYPE_NAVIGATION_BAR_PANEL =
            WindowManager.LayoutParams.TYPE_NAVIGATION_BAR_PANEL;

    /**
     * Window type: secure system overlay.
     */
    public static final int TYPE_SECURE_SYSTEM_OVERLAY =
            WindowManager.LayoutParams.TYPE_SECURE_SYSTEM_OVERLAY;

    /**
     * Private flag showing the window for all users.
     */
    public static final int PRIVATE_FLAG_SHOW_FOR_ALL_USERS = MegaLayoutParamsAdapter.PRIVATE_FLAG_SHOW_FOR_ALL_USERS;

    /**
     * Private flag keeping the window out of screenshots; its value differs up to API 30.
     */
    public static final int PRIVATE_FLAG_SKIP_SCREENSHOT = Build.VERSION.SDK_INT <= 30 ? 2097152 : 1048576;


    /**
     * Adds the specified private flags to the window
     *
     * @param win Window
     */
    public static void addPrivateFlags(Window win, int privateFlags) {
        // Acts through the Window itself, unlike the LayoutParams overload.
        win.addPrivateFlags(privateFlags);
    }

    /**
     * Adds the specified private flags to the layout params
     *
     * @param lp LayoutParams
     */
    public static void addPrivateFlags(WindowManager.LayoutParams lp, int privateFlags) {
        // Bitwise OR keeps existing flags and clears nothing. For example, 0x10 with 0x20 gives
        // 0x30.
        lp.privateFlags |= privateFlags;
    }

    /**
     * Adds the view to the window manager on the given display
     */
    public static void addView(WindowManager windowManager, View view, ViewGroup.LayoutParams params, int displayId) {
        // displayId picks the target display; the adapter does the placement.
        MegaWindowAdapter.addView(windowManager, view, params, displayId);
    }

}
