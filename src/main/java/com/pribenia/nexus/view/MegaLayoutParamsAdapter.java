package com.pribenia.nexus.view;

import android.view.WindowManager;

class MegaLayoutParamsAdapter {
    static final int PRIVATE_FLAG_SHOW_FOR_ALL_USERS =
            WindowManager.LayoutParams.SYSTEM_FLAG_SHOW_FOR_ALL_USERS;
}
