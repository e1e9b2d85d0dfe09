// info of phone.php?app=station&act=stationDetail (ApiService.stationDetail)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Describes one station. It holds its names, a description, three counters num1 to num3 kept as
 * strings, the current date, and two lists of TimeModel and Lists entries. All members are
 * read-only.
 */
public class FuwushangModle {
    private String shop_name;
    private String name;
    private String description;
    private String num1;
    private String num2;
    private String num3;
    /**
     * These lists stay null, not empty, when they are absent.
     */
    private List<TimeModel> times;
    private List<Lists> lists;
    private String cur_date;
    public String getShop_name() { return shop_name; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getNum1() { return num1; }
    public String getNum2() { return num2; }
    public String getNum3() { return num3; }
    public List<TimeModel> getTimes() { return times; }
    public List<Lists> getLists() { return lists; }
    public String getCur_date() { return cur_date; }
}
