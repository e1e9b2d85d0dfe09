package com.android.bsch.lhproject.adapter;

import android.content.Context;

import java.util.List;

/**
 * The gift pictures of GiftDetailsActivity's looping pager.
 */
public class PicAdapter extends ViewPagerAdapter {
    public PicAdapter(Context context, List<String> urls) {
        super(urls, context);
    }
}
