/*
 * Forwards a number string to the platform check for URI-style numbers.
 */
package com.pribenia.nexus.telephony;

import android.telephony.PhoneNumberUtils;

public class MegaPhoneNumberUtils {

    public static boolean isUriNumber(String number) {
        return PhoneNumberUtils.isUriNumber(number);
    }
}
