package com.pribenia.nexus.view;

import android.view.KeyEvent;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The vehicle key codes, read by name; KEYCODE_UNKNOWN where the host lacks them.
 */
class MegaKeyEventAdapter {
    static final int KEYCODE_WELCOME = keyCode("KEYCODE_WELCOME");
    static final int KEYCODE_FAREWELL = keyCode("KEYCODE_FAREWELL");
    static final int KEYCODE_SCREEN_POWER_OFF = keyCode("KEYCODE_SCREEN_POWER_OFF");
    static final int KEYCODE_VIEW = keyCode("KEYCODE_VIEW");
    static final int KEYCODE_WHEEL = keyCode("KEYCODE_WHEEL");

    private static int keyCode(String name) {
        return (int) MegaReflection.readStatic(KeyEvent.class, name, KeyEvent.KEYCODE_UNKNOWN);
    }
}
