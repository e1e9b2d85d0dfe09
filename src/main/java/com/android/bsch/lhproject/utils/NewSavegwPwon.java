/*
 * Turns the WorksMole list into a row of names for BottomPopup, then maps the tapped position back
 * to the matching entry and passes that entry's name and id to the registered listener.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.presenter.BottomPopup;
import android.content.Context;
import android.view.Window;

import com.android.bsch.lhproject.model.WorksMole;

import java.util.List;

/** Bottom picker of a station type; reports the type's name and id. */
public class NewSavegwPwon {
    private final Window window;
    private final Context context;
    private final String title;
    private final List<WorksMole> list;
    private OnTypeChangeListener listener;

    public interface OnTypeChangeListener {
        void ondistrict(String text, String id);
    }

    public NewSavegwPwon(Window window, Context context, String title, List<WorksMole> list) {
        this.window = window;
        this.context = context;
        this.title = title;
        this.list = list;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Names are copied in list order, so the index BottomPopup reports lines up with list. The
     * list is held by reference, so changing it before the tap changes which entry that index
     * reads.
     */
    public void Showpwon() {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        BottomPopup.show(window, context, title, names, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                // With no listener set, a pick is ignored.
                if (listener != null) {
                    listener.ondistrict(list.get(index).getName(), list.get(index).getId());
                }
            }
        });
    }
}
