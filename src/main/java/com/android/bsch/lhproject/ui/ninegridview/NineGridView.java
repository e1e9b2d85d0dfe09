/*
 * setAdapter rebuilds one ImageView child per picture, at most nine, and picks the column count.
 * onMeasure then sizes every child to the same square cell, and onLayout places them by index on
 * that column grid. Loading goes through a static ImageLoader shared by all grids. It must be set
 * before setAdapter, because images are requested only there. A cached bitmap is used directly,
 * without calling onDisplayImage.
 */
package com.android.bsch.lhproject.ui.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid of up to nine pictures of a post: one picture is shown large (2/3 of the width), four as
 * 2 x 2, any other count in rows of three, all square with a 3dp gap. The pictures are loaded by
 * the ImageLoader set once through setImageLoader; a tap goes to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    /**
     * One loader for every instance. With none set, the cells show only their grey background.
     */
    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    private int columns = 3;
    private final int gap;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> list = adapter == null ? null : adapter.getImageInfo();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(MAX, list.size());
        // One picture gives 1 column, four give 2 (a 2x2 grid), and any other count gives 3.
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter field at tap time. It passes the full list, which may hold
                    // more than nine entries, and the index of the tapped cell.
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, list);
                }
            });
            addView(iv);
            // imgurl is preferred. url is used only when imgurl is null; an empty imgurl is still
            // passed on.
            String url = list.get(i).getImgurl() != null ? list.get(i).getImgurl() : list.get(i).getUrl();
            Bitmap cached = imageLoader == null ? null : imageLoader.getCacheImage(url);
            if (cached != null) {
                iv.setImageBitmap(cached);
            } else if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), iv, url);
            }
        }
        requestLayout();
    }

    private int cell(int width) {
        if (getChildCount() == 1) {
            // A single picture takes 2/3 of the content width. Otherwise three cells and two gaps
            // span the width, even in 2x2 mode: width 306 with gap 3 gives (306-6)/3 = 100.
            return width * 2 / 3;
        }
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        // With no pictures or a zero width, the view takes no height.
        if (n == 0 || width == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int size = cell(width - getPaddingLeft() - getPaddingRight());
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 pictures in 3 columns make 2 rows, so the height is 2*100 + 3 plus
        // padding.
        int rows = (n + columns - 1) / columns;
        setMeasuredDimension(width, rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int size = c.getMeasuredWidth();
            // The column is i % columns and the row is i / columns. In 2x2 mode, index 3 lands in
            // column 1, row 1.
            int x = getPaddingLeft() + (i % columns) * (size + gap);
            int y = getPaddingTop() + (i / columns) * (size + gap);
            c.layout(x, y, x + size, y + size);
        }
    }
}
