package com.android.bsch.lhproject.utils;

import android.text.TextUtils;

public class LoginCheck {

    /** Logged in while a login token is stored (logging out saves "" as the token). */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getToken());
    }
}
