/*
 * Asks the platform whether 24-hour time applies for a user id, using the caller's context.
 */
package com.pribenia.nexus.text.format;

import android.content.Context;
import android.text.format.DateFormat;

public class MegaDateFormat {

    public static boolean is24HourFormat(Context context, int userId) {
        return DateFormat.is24HourFormat(context, userId);
    }
}
