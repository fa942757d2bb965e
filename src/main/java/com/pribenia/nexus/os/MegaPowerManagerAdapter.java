package com.pribenia.nexus.os;

import android.os.PowerManager;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The screen-two power, USB light and backlight members are the vehicle framework's PowerManager
 * members, reached by name.
 */
class MegaPowerManagerAdapter {

    static void updateScreenPowerState(PowerManager powerManager, boolean screenTwoPowerOn) {
        MegaReflection.invoke(PowerManager.class, powerManager, "updateScreenPowerState",
                screenTwoPowerOn);
    }

    static boolean getScreenPowerState(PowerManager powerManager) {
        return (boolean) MegaReflection.invoke(PowerManager.class, powerManager, "getScreenPowerState");
    }

    static void setUsbLightBrightness(PowerManager powerManager, int brightness) {
        MegaReflection.invoke(PowerManager.class, powerManager, "setUsbLightBrightness", brightness);
    }

    static boolean updateBackLightState(PowerManager powerManager, String screenId,
            int backLightState, int userId) {
        return (boolean) MegaReflection.invoke(PowerManager.class, powerManager,
                "updateBackLightState", screenId, backLightState, userId);
    }

    static boolean updateAllBackLightState(PowerManager powerManager, int backLightState,
            int userId) {
        return (boolean) MegaReflection.invoke(PowerManager.class, powerManager,
                "updateAllBackLightState", backLightState, userId);
    }
}
