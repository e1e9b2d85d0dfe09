/*
 * The Builder collects drawable, thickness and placement, and build copies them into final fields.
 * getItemOffsets reserves a gap under each row that is not last, and onDrawOver paints the
 * drawable after the rows are drawn. Both use last() to skip the final adapter position, so the
 * reserved gaps and the drawn lines stay in step.
 */
package com.android.bsch.lhproject.ui.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal line between the rows of a vertical RecyclerView (none after the last row), drawn
 * with a colour or a drawable at the given thickness (default 2px). The rows are pushed apart by
 * the thickness, unless positionInsideItem(true) draws the line over the bottom of each row.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int size;
    private final boolean inside;

    private HorizontalDividerItemDecoration(Builder b) {
        divider = b.drawable;
        size = b.size;
        inside = b.inside;
    }

    /**
     * A view being removed reports -1, which counts as last only when the adapter is empty. With
     * no adapter, every view is last, and there are no gaps or lines.
     */
    private static boolean last(View view, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(view);
        return parent.getAdapter() == null || pos == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In inside mode nothing is reserved, because the line covers the row's own bottom pixels.
        outRect.set(0, 0, 0, inside || last(view, parent) ? 0 : size);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last(child, parent)) {
                continue;
            }
            // Inside mode ends the line at the row's bottom: bottom 300 with size 2 gives
            // 298..300. Otherwise it fills the reserved gap from 300 to 302.
            int top = inside ? child.getBottom() - size : child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            divider.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The default is a light grey line, used when neither color nor drawable is called.
         */
        private Drawable drawable = new ColorDrawable(0xFFDDDDDD);
        /**
         * The thickness in pixels; sizeResId converts a dimension resource to pixels.
         */
        private int size = 2;
        private boolean inside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            drawable = new ColorDrawable(color);
            return this;
        }

        public Builder colorResId(int colorId) {
            // Resolves the colour resource, then works exactly like color().
            return color(ContextCompat.getColor(context, colorId));
        }

        public Builder drawable(int drawableId) {
            // Replaces any colour set before; the last of color, colorResId and drawable wins.
            drawable = ContextCompat.getDrawable(context, drawableId);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public Builder positionInsideItem(boolean inside) {
            this.inside = inside;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
