/*
 * A pager adapter for a package's pictures that adds nothing to ViewPagerAdapter and passes the
 * URL list and context straight to its constructor.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.content.Context;

import com.android.bsch.lhproject.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * The package pictures of a package's pager.
 */
public class PackageInageListAdapter extends ViewPagerAdapter {
    public PackageInageListAdapter(List<String> urls, Context context) {
        super(urls, context);
    }
}
