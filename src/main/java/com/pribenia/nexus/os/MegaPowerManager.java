package com.pribenia.nexus.os;

import android.os.PowerManager;

public class MegaPowerManager {
    /**
     * Values for the backLightState argument of updateBackLightState and updateAllBackLightState.
     */
    public static final int BACK_LIGHT_STATE_OFF = 0;
    public static final int BACK_LIGHT_STATE_ON = 1;

    /**
     * Screen state, USB light and backlight calls go through MegaPowerManagerAdapter; the rest
     * call PowerManager directly.
     */
    public static void updateScreenPowerState(PowerManager powerManager, boolean screenTwoPowerOn) {
        MegaPowerManagerAdapter.updateScreenPowerState(powerManager, screenTwoPowerOn);
    }

    public static boolean getScreenPowerState(PowerManager powerManager) {
        return MegaPowerManagerAdapter.getScreenPowerState(powerManager);
    }

    public static void setUsbLightBrightness(PowerManager powerManager, int brightness) {
        MegaPowerManagerAdapter.setUsbLightBrightness(powerManager, brightness);
    }

    /**
     * Min and max give the range expected for brightness values written elsewhere.
     */
    public static int getMinimumScreenBrightnessSetting(PowerManager powerManager){
        return powerManager.getMinimumScreenBrightnessSetting();
    }

    public static int getMaximumScreenBrightnessSetting(PowerManager powerManager){
        return powerManager.getMaximumScreenBrightnessSetting();
    }

    public static void wakeUp(PowerManager powerManager, long time) {
        powerManager.wakeUp(time);
    }

    public static void goToSleep(PowerManager powerManager,long time) {
        powerManager.goToSleep(time);
    }

    /**
     * All three arguments are handed to PowerManager.shutdown unchanged.
     */
    public static void shutdown(PowerManager powerManager, boolean confirm, String reason, boolean off) {
        powerManager.shutdown(confirm, reason, off);
    }

    public static boolean updateBackLightState(PowerManager powerManager, String screenId, int backLightState, int userId) {
        return MegaPowerManagerAdapter.updateBackLightState(powerManager, screenId, backLightState, userId);
    }

    public static boolean updateAllBackLightState(PowerManager powerManager, int backLightState, int userId) {
        return MegaPowerManagerAdapter.updateAllBackLightState(powerManager, backLightState, userId);
    }
}
