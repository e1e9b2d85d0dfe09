/*
 * Shows cart images in a ViewPager, one inflated page per CartImages entry, with each image loaded
 * by Glide. Tapping an image passes its URL, as a one-item list, to IntentUtils.startPhoneDetails.
 * Each page view is added to the container when the page is created and removed when it is
 * destroyed. The view itself is the key that the pager compares.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CartImages;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CartImageAdapter extends PagerAdapter {

    /**
     * The two-argument constructor replaces this with the caller's list and keeps that reference,
     * so the page count follows that list's current size.
     */
    private List<CartImages> list = new ArrayList<>();
    private String url;
    private int mSize;
    private Activity mActivity;



    public CartImageAdapter(int size) {
        mSize = size;
    }

    public CartImageAdapter(Activity activity, List<CartImages> pics) {

        mActivity = activity;
        list = pics;
        mSize = pics.size();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.item_recommend_page1, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setClickable(true);
        // A null image URL is replaced by an empty string before loading, and forum_default_img
        // shows while the bitmap loads.
        Glide.with(mActivity)
                .load(list.get(position).getImgurl() != null ? list.get(position).getImgurl() : "")
                .asBitmap().placeholder(R.drawable.forum_default_img).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list has a single entry, so index 0 always points at the tapped image.
                List<String> strings = new ArrayList<>();
                strings.add(list.get(position).getImgurl() != null ? list.get(position).getImgurl() : "");
                IntentUtils.startPhoneDetails(mActivity, strings, 0, v);
            }
        });
        // The page is attached to the container before it is returned, and destroyItem later
        // removes that same view.
        container.addView(view);
        return view;
    }
}
