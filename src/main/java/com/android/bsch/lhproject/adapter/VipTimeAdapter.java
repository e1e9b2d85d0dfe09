/*
 * Pages a ViewPager with one VipTimeFragment per TimeModel. The page count and titles come from
 * the list. Each new fragment gets a Bundle holding that entry's time as its title, plus the
 * shared year, its page position and gwtypeid. The adapter also remembers whichever fragment the
 * pager last made primary.
 */
package com.android.bsch.lhproject.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.bsch.lhproject.frament.VipTimeFragment;
import com.android.bsch.lhproject.model.TimeModel;

import java.util.List;

public class VipTimeAdapter extends FragmentPagerAdapter {
  /**
   * The list is read on every call and only its reference is stored, so it must not be null and
   * its size sets the page count.
   */
  List<TimeModel> list;
  private String year;
  private String gwtypeid;
  /**
   * setPrimaryItem sets this field, so it points at the page currently shown. The cast holds
   * because getItem only creates VipTimeFragment instances.
   */
  VipTimeFragment timeFragment;
  private int anInt;
  public VipTimeAdapter(FragmentManager fm, List<TimeModel> list,String year,String gwtypeid) {
    super(fm);
    this.list=list;
    this.year=year;
    this.gwtypeid=gwtypeid;

  }

  @Override
  public CharSequence getPageTitle(int position) {
    return list.get(position).getTime();

  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return super.instantiateItem(container, position);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    timeFragment = (VipTimeFragment) object;
    super.setPrimaryItem(container, position, object);
  }

  @Override
  public Fragment getItem(int position) {
    // getItem runs only when the pager has no fragment yet for a position, so the bundle is fixed
    // when each page is first built.
    Bundle bundle=new Bundle();
    bundle.putString("title",list.get(position).getTime());
    bundle.putString("year",year);
    // The position travels as a string, so page 2 becomes "2" and the fragment must read it with
    // getString.
    bundle.putString("position",position+"");
    bundle.putString("gwtypeid",gwtypeid);
    return VipTimeFragment.getInstance(bundle);
  }



  @Override
  public int getCount() {
    return list.size();
  }
}
