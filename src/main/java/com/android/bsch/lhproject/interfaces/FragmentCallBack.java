/*
 * Callback a host activity implements to receive string values from its fragments.
 */
package com.android.bsch.lhproject.interfaces;

public interface FragmentCallBack {
    void  getMode(String shop_name,String decription,String num1,String num2,String num3,String name);
    void  getList(String time,String id,String m);
}
