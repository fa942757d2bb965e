/*
 * Defines integer power-status codes, a settings key name and two helpers that classify and print
 * those codes. isCarPowerStrStage returns true for the suspend, shutdown and hibernation entry and
 * preparation stages and false for every other value. It logs its verdict through
 * carPowerStateToString. That method turns a code into its name followed by the raw number in
 * parentheses, so unlisted codes still show their value.
 */
package com.pribenia.nexus.provider;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

/**
 * TargetApi only suppresses lint API-level warnings for this class and adds no runtime version
 * check.
 */
@TargetApi(Build.VERSION_CODES.TIRAMISU)
public class PowerSettings13 {
    /**
     * Tag for the warning logged on every isCarPowerStrStage call.
     */
    private static final String TAG = "PowerSettings13";

    /**
     * Inside this file, the nested name System shadows java.lang.System, so code here that needs
     * the JDK class must use its fully qualified name.
     */
    public static final class System {

        /**
         * The codes are not contiguous: 4 is unused. It falls to default in both helpers, prints
         * as <unknown>(4) and classifies as false.
         */
        public static final int STATUS_INVALID = 0;

        public static final int STATUS_WAIT_FOR_VHAL = 1;

        public static final int STATUS_SUSPEND_ENTER = 2;

        public static final int STATUS_SUSPEND_EXIT = 3;

        public static final int STATUS_SHUTDOWN_ENTER = 5;

        /**
         * The system is on.
         */
        public static final int STATUS_ON = 6;

        public static final int STATUS_SHUTDOWN_PREPARE = 7;

        public static final int STATUS_SHUTDOWN_CANCELLED = 8;

        public static final int STATUS_HIBERNATION_ENTER = 9;

        public static final int STATUS_HIBERNATION_EXIT = 10;

        public static final int STATUS_PRE_SHUTDOWN_PREPARE = 11;

        public static final int STATUS_POST_SUSPEND_ENTER = 12;

        public static final int STATUS_POST_SHUTDOWN_ENTER = 13;

        public static final int STATUS_POST_HIBERNATION_ENTER = 14;

        /**
         * Indicates standby
         */
        public static final int STATUS_STAND_BY = 15;

        /**
         * Indicates entering ScreenSaver
         */
        public static final int STATUS_SCREEN_SAVER = 16;
        /**
         * Indicates entering temporary working
         */
        public static final int STATUS_TEMPORARY_WORKING = 17;

        /**
         * Indicates remote boot
         */
        public static final int STATUS_REMOTE_BOOT = 18;

        /**
         * Indicates over voltage
         */
        public static final int STATUS_OVER_VOLTAGE = 19;

        /**
         * Indicates low voltage
         */
        public static final int STATUS_LOW_VOLTAGE = 20;

        /**
         * Indicates abandoned status
         */
        public static final int ABANDONED = 21;

        /**
         * Indicates boot animation
         */
        public static final int STATUS_BOOT_ANIMATION = 22;

        /**
         * Indicates OTA status
         */
        public static final int OTA = 23;

        /**
         * Key name exposed to callers; nothing in this file reads or writes a value under it.
         */
        public static final String MEGA_ANDROID_POWER_STATUS = "mega_android_power_status";

        /**
         * Whether the given power status is one of the suspend, shutdown or hibernation stages.
         */
        public static boolean isCarPowerStrStage(int powerStatus) {
            // This initial value is overwritten on every path through the switch below.
            boolean isCarPowerStrStage = false;

            // Exactly eight codes count as stages: 2, 5, 7, 9, 11, 12, 13 and 14. Exit, cancel,
            // ON, every code from 15 upward and any unknown value return false.
            switch (powerStatus) {
                case STATUS_SUSPEND_ENTER:
                case STATUS_SHUTDOWN_ENTER:
                case STATUS_SHUTDOWN_PREPARE:
                case STATUS_HIBERNATION_ENTER:
                case STATUS_PRE_SHUTDOWN_PREPARE:
                case STATUS_POST_SUSPEND_ENTER:
                case STATUS_POST_SHUTDOWN_ENTER:
                case STATUS_POST_HIBERNATION_ENTER:
                    isCarPowerStrStage = true;
                    break;
                // These labels fall through into default and only document the false cases. A code
                // missing from the true group ends up false anyway.
                case STATUS_INVALID:
                case STATUS_WAIT_FOR_VHAL:
                case STATUS_SUSPEND_EXIT:
                case STATUS_ON:
                case STATUS_SHUTDOWN_CANCELLED:
                case STATUS_HIBERNATION_EXIT:
                case STATUS_STAND_BY:
                default:
                    isCarPowerStrStage = false;
                    break;
            }
            // Logs on every call, including false results. For example, status 6 logs "StrStage
            // false for statusON(6)", with no space before the state text.
            Log.w(TAG, "StrStage " + isCarPowerStrStage + " for status" + carPowerStateToString(powerStatus));
            return isCarPowerStrStage;
        }

        /**
         * For example, 15 gives STANDBY(15) and 4 gives <unknown>(4). The label text is not always
         * the constant's name, as STATUS_STAND_BY shows.
         */
        public static String carPowerStateToString(int state) {
            StringBuilder string = new StringBuilder();
            switch (state) {
                case STATUS_INVALID:
                    string.append("INVALID");
                    break;
                case STATUS_WAIT_FOR_VHAL:
                    string.append("WAIT_FOR_VHAL");
                    break;
                case STATUS_SUSPEND_ENTER:
                    string.append("SUSPEND_ENTER");
                    break;
                case STATUS_SUSPEND_EXIT:
                    string.append("SUSPEND_EXIT");
                    break;
                case STATUS_SHUTDOWN_ENTER:
                    string.append("SHUTDOWN_ENTER");
                    break;
                case STATUS_ON:
                    string.append("ON");
                    break;
                case STATUS_SHUTDOWN_PREPARE:
                    string.append("SHUTDOWN_PREPARE");
                    break;
                case STATUS_SHUTDOWN_CANCELLED:
                    string.append("SHUTDOWN_CANCELLED");
                    break;
                case STATUS_HIBERNATION_ENTER:
                    string.append("HIBERNATION_ENTER");
                    break;
                case STATUS_HIBERNATION_EXIT:
                    string.append("HIBERNATION_EXIT");
                    break;
                case STATUS_PRE_SHUTDOWN_PREPARE:
                    string.append("PRE_SHUTDOWN_PREPARE");
                    break;
                case STATUS_POST_SUSPEND_ENTER:
                    string.append("POST_SUSPEND_ENTER");
                    break;
                case STATUS_POST_SHUTDOWN_ENTER:
                    string.append("POST_SHUTDOWN_ENTER");
                    break;
                case STATUS_POST_HIBERNATION_ENTER:
                    string.append("POST_HIBERNATION_ENTER");
                    break;
                case STATUS_STAND_BY:
                    string.append("STANDBY");
                    break;
                case STATUS_SCREEN_SAVER:
                    string.append("SCREEN_SAVER");
                    break;
                case STATUS_TEMPORARY_WORKING:
                    string.append("TEMPORARY_WORKING");
                    break;
                case STATUS_REMOTE_BOOT:
                    string.append("REMOTE_BOOT");
                    break;
                case STATUS_OVER_VOLTAGE:
                    string.append("OVER_VOLTAGE");
                    break;
                case STATUS_LOW_VOLTAGE:
                    string.append("LOW_VOLTAGE");
                    break;
                case ABANDONED:
                    string.append("ABANDONED");
                    break;
                case STATUS_BOOT_ANIMATION:
                    string.append("BOOT_ANIMATION");
                    break;
                case OTA:
                    string.append("OTA");
                    break;
                // Reached for 4, any negative value and anything above 23.
                default:
                    string.append("<unknown>");
                    break;
            }
            // Runs after the switch on every path, so even unknown codes keep their number
            // visible.
            string.append('(').append(state).append(')');
            return string.toString();
        }
    }
}
