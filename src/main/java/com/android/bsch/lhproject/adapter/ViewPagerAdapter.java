/*
 * Creates a new ImageView for each page when the pager asks for one and removes it when the pager
 * destroys that page, so page views are never reused. The view itself is the key the pager tracks,
 * which is why isViewFromObject compares by identity.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Image pages of a ViewPager: one picture per address of the list.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<String> urls;
    private final Context context;

    public ViewPagerAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).placeholder(R.drawable.forum_default_img).into(image);
        // The page has to be added to the container here; PagerAdapter does not add it itself.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned, so the container holds only the
        // pages the pager still keeps.
        container.removeView((View) object);
    }
}
