// info of phone.php?app=user&act=chooseStation (ApiService.chooseStation)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Unlike WorksMole this class is not Serializable, so it cannot be put into an Intent extra as it
 * stands.
 */
public class XuanzheGwModle {
    private String name;
    private String work_time;
    private String description;
    private String num1;
    private String num2;
    private String num3;
    private String cur_date;
    private List<TimeModel> times;
    private List<Lists> lists;
    public String getName() { return name; }
    public String getWork_time() { return work_time; }
    public String getDescription() { return description; }
    public String getNum1() { return num1; }
    public String getNum2() { return num2; }
    public String getNum3() { return num3; }
    public String getCur_date() { return cur_date; }
    /**
     * Both list getters return the model's own list objects, so a caller that changes one changes
     * the model, and either may be null when its key was absent.
     */
    public List<TimeModel> getTimes() { return times; }
    public List<Lists> getLists() { return lists; }
}
