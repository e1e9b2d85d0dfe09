/*
 * Turns a ListView into a fixed-height picker. Rows are forced to 40 dp and the list to wheelSize
 * rows, and the Padded adapter adds half a wheel of blank rows at each end so every data row can
 * reach the middle. Because of that padding, the first visible list position equals the data index
 * shown in the middle. When scrolling stops, onScrollStateChanged snaps to a row; if the row
 * changed, chosen notifies the listener and reloads the joined wheel, which in turn does the same
 * for its own joined wheel.
 */
package com.android.bsch.lhproject.ui.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Scroll wheel showing wheelSize rows (default 3) of a BaseWheelAdapter; the middle row is the
 * chosen one. After a scroll it settles on the nearest row, colours it with the style's
 * selected colour and size, and reports it to OnWheelItemSelectedListener. A wheel joined to
 * another (join + joinDatas) gives that wheel the list stored under the chosen entry's text,
 * so province, city and district wheels follow each other.
 */
public class WheelView extends ListView implements AbsListView.OnScrollListener {
    private BaseWheelAdapter adapter;
    private int wheelSize = 3;
    /**
     * Row height in pixels. onMeasure, the snap arithmetic and the frame lines all depend on it.
     */
    private final int itemHeight;
    /**
     * An index into the data list, not into the padded list.
     */
    private int current;
    private Skin skin = Skin.Holo;
    private WheelViewStyle style = new WheelViewStyle();
    private WheelView joined;
    private HashMap<String, List<String>> joinMap;
    private OnWheelItemSelectedListener listener;
    private final Paint linePaint = new Paint();

    public enum Skin {
        Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = Color.WHITE;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int holoBorderColor = Color.LTGRAY;
        public int selectedTextSize = 16;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(this);
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        this.adapter = adapter;
        // setWheelData puts data into this adapter, so this must be called first.
        super.setAdapter(new Padded());
    }

    public void setWheelSize(int size) {
        // An even size is raised to the next odd one so there is a single middle row: 4 becomes 5,
        // with half() = 2 blank rows at each end.
        wheelSize = size % 2 == 0 ? size + 1 : size;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        setBackgroundColor(style.backgroundColor);
        invalidateViews();
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List list) {
        adapter.setData(list);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        // With padded row 0 at the top, data row 0 sits in the middle, so current and the
        // selection are reset together to stay matched.
        current = 0;
        setSelection(0);
        // Reports the first entry even when it was already chosen, which is what cascades a reload
        // down a chain of joined wheels.
        chosen();
    }

    public void join(WheelView wheel) {
        joined = wheel;
    }

    public void joinDatas(HashMap<String, List<String>> map) {
        joinMap = map;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelection() {
        return current;
    }

    public int getCurrentPosition() {
        return current;
    }

    private int half() {
        return wheelSize / 2;
    }

    private void chosen() {
        invalidateViews();
        // An empty list, such as a joined wheel given a key missing from the map, redraws but
        // reports nothing and leaves its own joined wheel as it was.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        Object item = adapter.getItem(current);
        if (listener != null) {
            listener.onItemSelected(current, item);
        }
        if (joined != null && joinMap != null) {
            // The key is the chosen entry's text, so the map's keys must equal String.valueOf of
            // the items.
            joined.setWheelData(joinMap.get(String.valueOf(item)));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0 || adapter == null || adapter.getCount() == 0) {
            return;
        }
        int offset = -getChildAt(0).getTop();
        // A row more than half hidden means the next row is nearer. With 120 px rows, first
        // visible position 3 and a top of −70, the offset of 70 is more than 60, giving index 4.
        int index = getFirstVisiblePosition() + (offset > itemHeight / 2 ? 1 : 0);
        index = Math.max(0, Math.min(index, adapter.getCount() - 1));
        if (offset != 0 && offset != itemHeight) {
            // If the rows are not yet aligned, this snaps the row to the top in 100 ms and
            // returns. That scroll ends in another idle call, which finds the rows aligned and
            // selects.
            smoothScrollToPositionFromTop(index, 0, 100);
            return;
        }
        if (index != current) {
            current = index;
            chosen();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.None) {
            linePaint.setColor(style.holoBorderColor);
            // Two 2 px lines frame the middle row. They are drawn after the rows so they lie on
            // top.
            float top = itemHeight * half();
            canvas.drawRect(0, top, getWidth(), top + 2, linePaint);
            canvas.drawRect(0, top + itemHeight - 2, getWidth(), top + itemHeight, linePaint);
        }
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The adapter's rows with half a wheel of empty rows above and below, so the first and last
     * entries can reach the middle.
     */
    private class Padded extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds no padding when there is no data, so an empty wheel shows nothing. Five entries
            // on a size-5 wheel give 9 list rows.
            return adapter.getCount() == 0 ? 0 : adapter.getCount() + 2 * half();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int i = position - half();
            // Type 1 marks padding rows, so the list recycles only blank views into them.
            return i >= 0 && i < adapter.getCount() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int i = position - half();
            View v = getItemViewType(position) == 1
                    ? (convertView != null ? convertView : new View(getContext()))
                    : adapter.getView(i, convertView, parent);
            // Every row, padding or not, gets the fixed height that the snap arithmetic relies on.
            v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            TextView t = firstText(v);
            if (t != null) {
                boolean sel = i == current;
                t.setTextColor(sel ? style.selectedTextColor : style.textColor);
                // Styling is applied only on bind, so rows must be rebound through invalidateViews
                // after current changes. Unselected text is 2 sp smaller.
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sel ? style.selectedTextSize : style.selectedTextSize - 2);
            }
            return v;
        }
    }
}
