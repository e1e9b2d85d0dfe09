/*
 * Draws a month grid of sign-in days and turns a tap on today's cell into a sign callback. setDate
 * reads the model's date strings through dayOf into the signed set of day numbers, setSign adds
 * today, and both redraw. onDraw and onTouchEvent derive the layout the same way from firstColumn,
 * rows and cellHeight, so a tap maps back to the cell that was drawn. The month Calendar is moved
 * to the 1st in the constructor and never changes after that, so the grid always shows the month
 * in which the view was created.
 */
package com.android.bsch.lhproject.ui.signcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.bsch.lhproject.model.SignListModel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sign-in calendar of the current month: a week-day header and the days, signed days on a
 * filled circle, today framed. A tap on today asks SignClick.onSign when today is not signed yet
 * and SignClick.onSameDaySign when it is; setSign marks today as signed. Sign dates are read as
 * "yyyy-MM-dd..." text, as unix seconds, or as a bare day number.
 */
public class SignView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Day numbers of the shown month that count as signed. Because it is a set, a day listed twice
     * is stored once, and numbers past the month's last day are stored but never drawn.
     */
    private final Set<Integer> signed = new HashSet<>();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    /**
     * Field initializers run before the constructor body, so this reads the real day of the month
     * before the constructor moves month to the 1st.
     */
    private final int today = month.get(Calendar.DAY_OF_MONTH);
    private SignClick signClick;

    public interface SignClick {
        void onSameDaySign();

        void onSign();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // From here on month stands for the 1st, which firstColumn and rows depend on.
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setSignClick(SignClick signClick) {
        this.signClick = signClick;
    }

    public void setDate(SignListModel model) {
        // Replaces the marks instead of merging them, so a null model or list leaves nothing
        // signed.
        signed.clear();
        List<String> list = model == null ? null : model.getSign_time();
        if (list != null) {
            for (String s : list) {
                int d = dayOf(s);
                if (d > 0) {
                    signed.add(d);
                }
            }
        }
        invalidate();
    }

    public void setSign() {
        signed.add(today);
        invalidate();
    }

    private int dayOf(String s) {
        if (s == null || (s = s.trim()).isEmpty()) {
            return -1;
        }
        try {
            Calendar c = Calendar.getInstance();
            // Splitting on '-' and space keeps a trailing time out of the day: "…-7 08:30" gives
            // parts year, month, "7" and "08:30". Calendar months count from 0, hence the minus
            // one. A time joined by any other character makes parseInt throw, and the catch drops
            // the entry.
            if (s.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                String[] p = s.split("[- ]");
                c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            } else if (s.matches("\\d{9,}")) {
                c.setTimeInMillis(Long.parseLong(s) * 1000);
            } else if (s.matches("\\d{1,2}")) {
                // A bare day number is taken as belonging to the shown month, without any year or
                // month check.
                return Integer.parseInt(s);
            } else {
                return -1;
            }
            boolean same = c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            return same ? c.get(Calendar.DAY_OF_MONTH) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private int firstColumn() {
        // DAY_OF_WEEK is 1 for Sunday, so a 1st that falls on a Sunday lands in column 0, matching
        // WEEK's order.
        return month.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        // One header row plus the day rows, rounded up. A 1st in column 6 of a 31-day month gives
        // 1 + (6 + 31 + 6) / 7 = 7 rows, and a 1st in column 0 of a 28-day month gives 1 + 34 / 7
        // = 5.
        return 1 + (firstColumn() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    private float cellHeight() {
        // Rows are 80% as tall as a column is wide, and onMeasure uses the same ratio so rows() of
        // them fit.
        return getWidth() / 7f * 0.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        if (w == 0) {
            w = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(w, resolveSize((int) (rows() * w / 7f * 0.8f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cellHeight(), r = Math.min(cw, ch) * 0.4f;
        // Ascent is negative, so half of ascent plus descent is the text's middle offset;
        // subtracting it from a centre y centres the text on it.
        float base = (text.descent() + text.ascent()) / 2;
        text.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, ch / 2 - base, text);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int cell = firstColumn() + d - 1;
            float cx = cw * (cell % 7) + cw / 2, cy = ch * (1 + cell / 7) + ch / 2;
            if (signed.contains(d)) {
                mark.setStyle(Paint.Style.FILL);
                mark.setColor(Color.parseColor("#FF9800"));
                canvas.drawCircle(cx, cy, r, mark);
            }
            if (d == today) {
                mark.setStyle(Paint.Style.STROKE);
                mark.setStrokeWidth(2);
                mark.setColor(Color.parseColor("#E53935"));
                canvas.drawCircle(cx, cy, r, mark);
            }
            text.setColor(signed.contains(d) ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(d), cx, cy - base, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && signClick != null) {
            // Minus one for the header row. A tap inside the header gives -1 and is rejected
            // below.
            int row = (int) (event.getY() / cellHeight()) - 1;
            int cell = row * 7 + (int) (event.getX() / (getWidth() / 7f));
            // Inverts the drawing index. With firstColumn 3 and today the 10th, only cell 12 (day
            // row 1, column 5) matches.
            if (row >= 0 && cell - firstColumn() + 1 == today) {
                if (signed.contains(today)) {
                    signClick.onSameDaySign();
                } else {
                    signClick.onSign();
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
