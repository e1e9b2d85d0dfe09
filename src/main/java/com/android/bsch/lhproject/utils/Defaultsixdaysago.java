/*
 * Builds seven day labels counting back from today and shows them in a bottom popup; the tapped
 * label is handed to the listener.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.presenter.BottomPopup;
import android.content.Context;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Bottom picker of a day: today and the six days before it, as "yyyy年MM月dd日". */
public class Defaultsixdaysago {
    private final Window window;
    private final Context context;
    /**
     * May be set before or after showPopWindow3, since it is read only when an item is tapped. A
     * null listener means taps do nothing.
     */
    private OnAddressChangeListener listener;

    public interface OnAddressChangeListener {
        void ondistrict(String time);
    }

    public Defaultsixdaysago(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    public void showPopWindow3() {
        final String[] days = new String[7];
        SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // Entry 0 is today and entry 6 is six days ago. Calendar.add carries across month and year
        // ends, so on the 3rd of a month, entries 3 to 6 fall in the month before.
        for (int i = 0; i < days.length; i++) {
            days[i] = f.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        BottomPopup.show(window, context, "选择日期", days, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                if (listener != null) {
                    // days is final so the click listener can read the label at the tapped index.
                    listener.ondistrict(days[index]);
                }
            }
        });
    }
}
