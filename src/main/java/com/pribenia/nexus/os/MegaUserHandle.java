package com.pribenia.nexus.os;

import android.os.Binder;
import android.os.UserHandle;
import android.os.UserManager;

public final class MegaUserHandle {
    /**
     * Both USER_OWNER and USER_SYSTEM are 0.
     */
    public static final int USER_NULL = UserHandle.USER_NULL;
    public static final int USER_ALL = UserHandle.USER_ALL;
    public static final UserHandle ALL = UserHandle.ALL;
    public static final int USER_CURRENT = UserHandle.USER_CURRENT;
    public static final UserHandle CURRENT = UserHandle.CURRENT;
    public static final int USER_CURRENT_OR_SELF = UserHandle.USER_CURRENT_OR_SELF;
    public static final UserHandle CURRENT_OR_SELF = UserHandle.CURRENT_OR_SELF;
    /**
     * These two are not final because the static block below replaces whatever the adapter
     * supplied.
     */
    public static int USER_CURRENT_OR_SYSTEM = MegaUserHandleAdapter.USER_CURRENT_OR_SYSTEM;
    public static UserHandle CURRENT_OR_SYSTEM = MegaUserHandleAdapter.CURRENT_OR_SYSTEM;
    public static final int USER_OWNER = UserHandle.USER_OWNER;
    public static final UserHandle OWNER = UserHandle.OWNER;
    public static final int USER_SYSTEM = UserHandle.USER_SYSTEM;
    public static final UserHandle SYSTEM = UserHandle.SYSTEM;

    static {
        // Only use the platform's CURRENT_OR_SYSTEM when split system user is on and the field exists
        boolean userCurrentOrSystem = isSplitSystemUser();
        // Reflection checks that the platform has USER_CURRENT_OR_SYSTEM; if it is missing, the
        // fallback below is used.
        if (userCurrentOrSystem) {
            try {
                UserHandle.class.getField("USER_CURRENT_OR_SYSTEM");
            } catch (NoSuchFieldException e) {
                userCurrentOrSystem = false;
            }
        }
        if (userCurrentOrSystem) {
            USER_CURRENT_OR_SYSTEM = -4;
            CURRENT_OR_SYSTEM = MegaUserHandleAdapter.CURRENT_OR_SYSTEM;
        } else {
            // Fallback makes USER_CURRENT_OR_SYSTEM equal USER_CURRENT (-2), so it resolves to the
            // current user.
            USER_CURRENT_OR_SYSTEM = USER_CURRENT;
            CURRENT_OR_SYSTEM = new UserHandle(USER_CURRENT_OR_SYSTEM);
        }
    }

    /**
     * Compares app ids only, so one app under different users counts as the same.
     */
    public static boolean isSameApp(int uid1, int uid2) {
        return UserHandle.getAppId(uid1) == UserHandle.getAppId(uid2);
    }

    public static int getAppId(int uid) {
        return UserHandle.getAppId(uid);
    }

    public static boolean isSplitSystemUser() {
        return UserManager.isHeadlessSystemUserMode();
    }

    public static int myUserId() {
        return UserHandle.getUserId(android.os.Process.myUid());
    }

    public static UserHandle of(int userId) {
        // User 0 reuses the shared SYSTEM handle; other ids get a new handle each call.
        return userId == USER_SYSTEM ? UserHandle.SYSTEM : new UserHandle(userId);
    }

    /**
     * Reads the binder caller's uid, so this is only meaningful while handling an incoming binder
     * call.
     */
    public static int getCallingUserId() {
        return UserHandle.getUserId(Binder.getCallingUid());
    }

    public static int getUserId(int uid) {
        return UserHandle.getUserId(uid);
    }
}
