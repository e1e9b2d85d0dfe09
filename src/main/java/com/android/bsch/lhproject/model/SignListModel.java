/*
 * Holds a today_time string and a sign_time list of strings. getSign_time returns the stored list
 * itself, so a caller that changes it changes this object's list.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class SignListModel {

    private String  today_time;
    private List<String> sign_time;

    public String getToday_time() {
        return today_time;
    }

    public void setToday_time(String today_time) {
        this.today_time = today_time;
    }

    public List<String> getSign_time() {
        return sign_time;
    }

    public void setSign_time(List<String> sign_time) {
        this.sign_time = sign_time;
    }
}
