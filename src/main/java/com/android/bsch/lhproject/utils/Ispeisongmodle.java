/*
 * Shows a two-item bottom popup and calls one of the two SexSelect methods, depending on the
 * tapped row.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.presenter.BottomPopup;
import android.content.Context;
import android.view.Window;

/** Bottom yes/no picker "是否配送": "否" calls sexBoys("否"), "是" calls sexGirl("是"). */
public class Ispeisongmodle {
    private final Window window;
    private final Context context;
    /**
     * Read at tap time, so it can be set after showPopWindow; when null, taps do nothing.
     */
    private SexSelect sexSelect;

    public interface SexSelect {
        void sexBoys(String sex);

        void sexGirl(String sex);
    }

    public Ispeisongmodle(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setSexSelect(SexSelect sexSelect) {
        this.sexSelect = sexSelect;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "是否配送", new String[]{"否", "是"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                if (sexSelect == null) {
                    return;
                }
                // Index 0 is the first item of the array above; any other index goes to sexGirl.
                if (index == 0) {
                    sexSelect.sexBoys("否");
                } else {
                    sexSelect.sexGirl("是");
                }
            }
        });
    }
}
