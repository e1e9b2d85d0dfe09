/*
 * Shows a swipeable row of shop images, each page inflated from oil_recomd_page and loaded as a
 * bitmap by Glide from the Image entry's URL. Pages are added to the container on creation and
 * removed on destroy, with the page View itself serving as the key.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Image;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 放置图像的adapter
 */

public class OilShopImageAdapter extends PagerAdapter {
    /**
     * Needed for inflation and Glide; it stays null with the size-only constructor.
     */
    private Activity mActivity;
    /**
     * Set at construction only; getCount reads the list size directly.
     */
    private int mSize;
    private List<Image> list = new ArrayList<>();

    public OilShopImageAdapter(int size) {
        mSize = size;
    }

    /**
     * Stores the caller's list reference, so later changes to it affect getCount and paging.
     */
    public OilShopImageAdapter(Activity mActivity, List<Image> list) {
        this.mActivity = mActivity;
        this.list = list;
        mSize = list.size();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated unattached, so the later addView call is what puts the page on screen.
        View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(
                R.layout.oil_recomd_page, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.image);
        img.setClickable(true);
        // A null URL becomes an empty string, so the load fails and the placeholder remains.
        Glide.with(mActivity).load(list.get(position).getUrl() != null ? list.get(position).getUrl() : "").asBitmap()
                .placeholder(R.drawable.forum_default_img).into(img);


        // Pairs with destroyItem, which removes this same View when the pager discards the page.
        container.addView(view);

        return view;
    }

}
