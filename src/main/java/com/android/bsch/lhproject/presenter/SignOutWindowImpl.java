/*
 * Shows a one-item confirm menu; all the sign-out work runs in that item's callback, so closing
 * the menu any other way leaves the login stored and the screen open.
 */
package com.android.bsch.lhproject.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * Confirms signing out: the stored login (user name, password, id, token) is wiped, the login
 * screen opens as a new task with EXIT "exit", and the host screen closes.
 */
public class SignOutWindowImpl {
    private Window window;
    private Context context;

    public SignOutWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "确定退出当前账号吗？", new String[]{"退出登录"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                // The four values are overwritten with empty strings rather than removed.
                SharedPreferenceUtil.getInstance().saveUsername("");
                SharedPreferenceUtil.getInstance().savePassword("");
                SharedPreferenceUtil.getInstance().saveId("");
                SharedPreferenceUtil.getInstance().saveToken("");
                Intent intent = new Intent(context, LoginPhoneActivity.class);
                intent.putExtra("EXIT", "exit");
                // CLEAR_TASK with NEW_TASK empties the back stack, so back from the login screen
                // cannot return to signed-in screens; NEW_TASK also allows starting from a context
                // that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                // Only an Activity host can be finished.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
