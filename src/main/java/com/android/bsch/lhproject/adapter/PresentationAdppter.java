/*
 * Flattens five model objects into a fixed 5×5 table once, in the constructor, so getView only
 * formats strings. Each row holds, in order, this reading, the comparison reading, the first
 * reading, the limit and the verdict. A null source object leaves its whole column null. The
 * comparison column is then cleared unless state is "1", and getView leaves that part out only
 * when its cell is null.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ExhaustGas;
import com.android.bsch.lhproject.model.ExhaustQasCom;
import com.android.bsch.lhproject.model.Firstexhaustgas;
import com.android.bsch.lhproject.model.Level;
import com.android.bsch.lhproject.model.Limitvalues;

/**
 * The exhaust report of a vehicle check, one row per measured item (low and high idle HC and CO,
 * excess air ratio): this reading, the first reading, the limit and the verdict; with state "1"
 * (the screen's comparison layout) the compared reading too. Missing values show as "--".
 */
public class PresentationAdppter extends BaseAdapter {
    /**
     * The order of these labels fixes the row index the constructor fills, and their count is
     * getCount.
     */
    private static final String[] NAMES = {"低怠速 HC（ppm）", "低怠速 CO（%）", "高怠速 HC（ppm）", "高怠速 CO（%）", "过量空气系数 λ"};
    private final Context context;
    /**
     * Each row has five cells: 0 this reading, 1 comparison, 2 first reading, 3 limit, 4 verdict.
     */
    private final String[][] rows = new String[NAMES.length][];

    public PresentationAdppter(Context context, ExhaustGas gas, ExhaustQasCom com, String state,
                               Firstexhaustgas first, Limitvalues limit, Level level) {
        this.context = context;
        // One null check per source, so a missing object blanks only its own column.
        boolean g = gas != null, c = com != null, f = first != null, l = limit != null, v = level != null;
        rows[0] = new String[]{g ? gas.getHCLow() : null, c ? com.getHCLow_com() : null, f ? first.getHCLow() : null,
                l ? limit.getHCLowLimit() : null, v ? level.getHCLow() : null};
        rows[1] = new String[]{g ? gas.getCOLow() : null, c ? com.getCOLow_com() : null, f ? first.getCOLow() : null,
                l ? limit.getCOLowLimit() : null, v ? level.getCOLow() : null};
        rows[2] = new String[]{g ? gas.getHCHigh() : null, c ? com.getHCHigh_com() : null, f ? first.getHCHigh() : null,
                l ? limit.getHCHighLimit() : null, v ? level.getHCHigh() : null};
        rows[3] = new String[]{g ? gas.getCOHigh() : null, c ? com.getCOHigh_com() : null, f ? first.getCOHigh() : null,
                l ? limit.getCOHighLimit() : null, v ? level.getCOHigh() : null};
        rows[4] = new String[]{g ? gas.getLambdaHigh() : null, c ? com.getLambdaHigh_com() : null, f ? first.getLambdaHigh() : null,
                l ? s(limit.getLambdaBelowLimit()) + "~" + s(limit.getLambdaUpLimit()) : null, v ? level.getLambda() : null};
        // Any state except "1", including null, clears the comparison column in all rows.
        if (!"1".equals(state)) {
            for (String[] row : rows) {
                row[1] = null;
            }
        }
    }

    private static String s(String value) {
        // Null and empty strings both show as "--".
        return value == null || value.length() == 0 ? "--" : value;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_presentation, parent, false);
        }
        String[] row = rows[position];
        ((TextView) convertView.findViewById(R.id.presentation_name)).setText(NAMES[position]);
        ((TextView) convertView.findViewById(R.id.presentation_values)).setText("本次：" + s(row[0])
                + (row[1] != null ? "    对比：" + s(row[1]) : "") + "    首次：" + s(row[2]) + "    限值：" + s(row[3]));
        ((TextView) convertView.findViewById(R.id.presentation_level)).setText("判定：" + s(row[4]));
        return convertView;
    }
}
