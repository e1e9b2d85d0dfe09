// element of XuanzheGwModle.times (a day tab)
package com.android.bsch.lhproject.model;

public class TimeModel {
    private String time;
    public String getTime() { return time; }
}
