/*
 * Pages one TimeFragment per TimeModel, titling each page with the model's time. It passes shopid,
 * getypeid, appoint and year to each page through a Bundle built by getItem. setPrimaryItem
 * records the page currently shown in timeFragment.
 */
package com.android.bsch.lhproject.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.bsch.lhproject.frament.TimeFragment;
import com.android.bsch.lhproject.model.TimeModel;

import java.util.List;

public class TimeAdapter  extends FragmentPagerAdapter {
    List<TimeModel> list;
    TimeFragment timeFragment ;
    private String shopid;
    private String year;
    private String getypeid;
    private String appoint;
    public TimeAdapter(FragmentManager fm, List<TimeModel> list, String shopid, String getypeid, String appoint,String year) {
        super(fm);
        this.list = list;
        this.shopid = shopid;
        this.year = year;
        this.getypeid = getypeid;
        this.appoint = appoint;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position).getTime();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever returns TimeFragment pages; the super call
        // keeps FragmentPagerAdapter's handling of the primary fragment.
        timeFragment = (TimeFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment yet for
        // that position, so later list changes do not reach pages already created.
        Bundle bundle = new Bundle();
        bundle.putString("title", list.get(position).getTime());
        bundle.putString("shopid", shopid);
        bundle.putString("year", year);
        bundle.putString("getypeid", getypeid);
        bundle.putString("appoint", appoint);
        return TimeFragment.getInstance(bundle);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the page count follows the caller's list.
        return list.size();
    }


}
