/*
 * Supplies one order-list fragment per category to a ViewPager. The category list sets the page
 * count and tab titles, and getItem packs each category's name, id and status into a Bundle for
 * Myorderclassfragment.getInstance. setPrimaryItem records the page the pager reports as current,
 * so callers can reach it through getCurrentFragment.
 */
package com.android.bsch.lhproject.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.bsch.lhproject.frament.Myorderclassfragment;
import com.android.bsch.lhproject.model.Cates;

import java.util.List;

public class MyoderAdapter extends FragmentPagerAdapter{
    // 现在选中的Fragment
    private Myorderclassfragment fragmentContent;
    private List<Cates> titles;
    public MyoderAdapter(FragmentManager fm,List<Cates> catesList) {
        super(fm);
        this.titles=catesList;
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
        // This field stays null until the pager first calls setPrimaryItem. The cast relies on
        // getItem creating only Myorderclassfragment pages.
        fragmentContent= (Myorderclassfragment) object;
        super.setPrimaryItem(container, position, object);
    }

    //获取当前被选中的Fragment
    public Myorderclassfragment getCurrentFragment() {
        return fragmentContent;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bd=new Bundle();
        // Keys "title", "id" and "status" are the argument keys handed to getInstance. Page
        // position maps to the category at the same index of titles.
        bd.putString("title",titles.get(position).getName());
        bd.putString("id",titles.get(position).getId());
        bd.putString("status",titles.get(position).getStatus());
        return Myorderclassfragment.getInstance(bd);
    }
}
