/*
 * Wraps BottomPopup with the title "选择性别" and two items; the listener is set after construction
 * and is optional.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.view.Window;

/**
 * Bottom popup choosing the user's sex: "男" calls sexBoys("男"), "女" calls sexGirl("女").
 */
public class SexWindowImpl {
    private Window window;
    private Context context;
    private SexSelect sexSelect;

    public interface SexSelect {
        void sexBoys(String sex);

        void sexGirl(String sex);
    }

    public SexWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setSexSelect(SexSelect sexSelect) {
        this.sexSelect = sexSelect;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "选择性别", new String[]{"男", "女"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                // With no listener the tap only closes the menu.
                if (sexSelect == null) {
                    return;
                }
                // Two items, so any index other than 0 is 1.
                if (index == 0) {
                    sexSelect.sexBoys("男");
                } else {
                    sexSelect.sexGirl("女");
                }
            }
        });
    }
}
