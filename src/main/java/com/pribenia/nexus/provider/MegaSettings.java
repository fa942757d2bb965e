package com.pribenia.nexus.provider;

import android.content.ContentResolver;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.Log;

public class MegaSettings {
    private static final String TAG = "MegaSettings";
    public static final String INSTRUMENT_BOARD_BRIGHTNESS = "instrument_board_brightness";
    public static final String MAIN_CONTROL_BRIGHTNESS = "main_control_brightness";
    public static final String PASSENGER_MEDIA_BRIGHTNESS = "passenger_media_brightness";
    public static final String VEHICLE_CONTROL_BRIGHTNESS = "vehicle_control_brightness";
    public static final String HUD_BRIGHTNESS = "hud_brightness";
    public static final String VPA_BRIGHTNESS = "vpa_brightness";
    /**
     * Setting key names; the non-final ones below can be reassigned at runtime.
     */
    public static final String VOLUME_ACCESSIBILITY = "volume_a11y";
    public static final String USER_SETUP_COMPLETE = "user_setup_complete";
    public static final String MOBILE_DATA = "mobile_data";
    public static final String NETWORK_SCORING_UI_ENABLED = "network_scoring_ui_enabled";
    public static final String SPEED_LABEL_CACHE_EVICTION_AGE_MILLIS = "speed_label_cache_eviction_age_millis";
    public static final String CUSTOM_LONG_PRESS_TIMEOUT = "custom_long_press_timeout";
    public static final String MEGA_ANDROID_POWER_STATUS = "mega_android_power_status";
    public static String ACTION_LOOKAROUND_ENABLE = "action_lookaround_enable";
    public static String ACTION_FLOATING_VISIBLE = "action_floating_visible";
    public static String SDVC_STATUS = "sdvc_status";
    public static String KEY_VIEW_TARGET = "mega_key_view_target";
    public static String SCREEN_ONE_BRIGHTNESS = "screen_one_brightness";
    public static String SCREEN_TWO_BRIGHTNESS = "screen_two_brightness";

    /**
     * Values 0 to 12 in sequence, for the power status setting.
     */
    public static final int STATUS_WAIT_FOR_VHAL = 0;
    public static final int STATUS_ON = 1;
    public static final int STATUS_SHUTDOWN_PREPARE = 2;
    public static final int STATUS_WAIT_FOR_FINISH = 3;
    public static final int STATUS_SUSPEND = 4;
    public static final int STATUS_SIMULATE_SLEEP = 5;
    public static final int STATUS_STAND_BY = 6;
    public static final int STATUS_SCREEN_SAVER = 7;
    public static final int STATUS_TEMPORARY_WORKING = 8;
    public static final int STATUS_REMOTE_BOOT = 9;
    public static final int STATUS_OVER_VOLTAGE = 10;
    public static final int STATUS_LOW_VOLTAGE = 11;
    public static final int ABANDONED = 12;

    /**
     * Global has no int-by-user call here, so the int is stored as its decimal text, e.g. 42
     * becomes "42".
     */
    public static boolean putIntForUserGlobal(ContentResolver cr, String name, int value, int userId) {
        return Settings.Global.putStringForUser(cr, name, String.valueOf(value), userId);
    }

    public static boolean putIntForUserSecure(ContentResolver cr, String name, int value, int userId) {
        return Settings.Secure.putIntForUser(cr, name, value, userId);
    }

    public static boolean putStringForUserSecure(ContentResolver cr, String name, String value, int userId) {
        return Settings.Secure.putStringForUser(cr, name, value, userId);
    }

    public static String getStringForUserSecure(ContentResolver cr, String name, int userId) {
        return Settings.Secure.getStringForUser(cr, name, userId);
    }

    /**
     * The value is stored as given; a null value reads back as null.
     */
    public static boolean putStringForUserGlobal(ContentResolver cr, String name, String value, int userId) {
        return Settings.Global.putStringForUser(cr, name, value, userId);
    }

    public static String getStringForUserGlobal(ContentResolver cr, String name, int userId) {
        return Settings.Global.getStringForUser(cr, name, userId);
    }

    public static boolean putIntForUserSystem(ContentResolver cr, String name, int value, int userId) {
        return Settings.System.putIntForUser(cr, name, value, userId);
    }

    public static int getIntForUserSystem(ContentResolver cr, String name, int def, int userId) {
        return Settings.System.getIntForUser(cr, name, def, userId);
    }

    /**
     * As in putStringForUserGlobal, the value is stored as given.
     */
    public static boolean putStringForUserSystem(ContentResolver cr, String name, String value, int userId) {
        return Settings.System.putStringForUser(cr, name, value, userId);
    }

    public static String getStringForUserSystem(ContentResolver cr, String name, int userId) {
        return Settings.System.getStringForUser(cr, name, userId);
    }

    /**
     * If removeAutoBrightness is set, turns off automatic brightness first, then writes the
     * brightness for userId.
     */
    public static boolean setDisplayBrightnessForUserSystem(ContentResolver cr, String key, int value, int userId, boolean removeAutoBrightness) {
        if (removeAutoBrightness) {
            // Mode is read and written for the system user, whatever userId is given; an unset
            // mode counts as manual.
            int brightnessMode = Settings.System.getIntForUser(cr, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, UserHandle.USER_SYSTEM);
            // Only automatic is switched to manual; any other mode is left as it is.
            if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putIntForUser(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, UserHandle.USER_SYSTEM);
            }
        }
        // Logs the caller's package so brightness changes can be traced back to who made them.
        Log.d(TAG, "set brightness for: " + key + ", value: " + value + ", by pkg: " + cr.getPackageName());
        // The result reflects only this brightness write; the result of the mode write above is
        // not checked.
        return Settings.System.putIntForUser(cr, key, value, userId);
    }
}
