/*
 * Pages a FragmentContent for each Cates entry, using the category name as the tab title. getItem
 * builds each page's arguments from its Cates entry, and setPrimaryItem records the page currently
 * shown so getCurrentFragment can return it.
 */
package com.android.bsch.lhproject.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.bsch.lhproject.frament.FragmentContent;
import com.android.bsch.lhproject.model.Cates;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Cates> titles;
    private FragmentContent fragmentContent;

    public MyPagerAdapter(FragmentManager fragmentManager, List<Cates> titles) {
        super(fragmentManager);
        // The list is kept as given, not copied, and it sets both the page count and the titles.
        this.titles=titles;

    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page currently in front; the object is cast to FragmentContent.
            fragmentContent = (FragmentContent) object;

        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns null until the pager has set a primary item at least once.
     */
    public FragmentContent getCurrentFragment() {
        return fragmentContent;
    }
    @Override
    public Fragment getItem(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("title", titles.get(position).getName());
        bundle.putString("id", titles.get(position).getId());
        // The position is stored as a string, not an int, so the fragment must read it back with
        // getString.
        bundle.putString("position",position+"");
        return FragmentContent.getInstance(bundle);
    }
}
