package com.pribenia.nexus.os;

import android.os.UserHandle;

import com.pribenia.nexus.util.MegaReflection;

/**
 * The vehicle framework's current-or-system user, read by name; where the host lacks it, the null
 * user. MegaUserHandle's static block decides the values it keeps.
 */
class MegaUserHandleAdapter {
    static final int USER_CURRENT_OR_SYSTEM = (int) MegaReflection.readStatic(UserHandle.class,
            "USER_CURRENT_OR_SYSTEM", UserHandle.USER_NULL);
    static final UserHandle CURRENT_OR_SYSTEM = (UserHandle) MegaReflection.readStatic(UserHandle.class,
            "CURRENT_OR_SYSTEM", new UserHandle(USER_CURRENT_OR_SYSTEM));
}
