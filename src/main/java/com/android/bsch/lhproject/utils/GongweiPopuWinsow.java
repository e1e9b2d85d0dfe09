/*
 * Shows the given title and list as a bottom popup and passes the tapped entry's text to the
 * listener.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.presenter.BottomPopup;
import android.content.Context;
import android.view.Window;

import java.util.List;

/** Bottom picker of one text out of a list (e.g. a station's time span); reports the text. */
public class GongweiPopuWinsow {
    private final Window window;
    private final Context context;
    private final String title;
    /**
     * Kept by reference. The popup shows a copy taken when Showpwon runs, but the tapped text is
     * read from this list, so the list should not change while the popup is open.
     */
    private final List<String> list;
    private OnTypeChangeListener listener;

    public interface OnTypeChangeListener {
        void ondistrict(String text);
    }

    public GongweiPopuWinsow(Window window, Context context, String title, List<String> list) {
        this.window = window;
        this.context = context;
        this.title = title;
        this.list = list;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        this.listener = listener;
    }

    public void Showpwon() {
        BottomPopup.show(window, context, title, list.toArray(new String[0]), new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                // Without a listener a tap does nothing.
                if (listener != null) {
                    listener.ondistrict(list.get(index));
                }
            }
        });
    }
}
