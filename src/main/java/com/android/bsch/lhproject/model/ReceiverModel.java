/*
 * Holds three string values, isActivity, need_login and web_url, each read and written through a
 * plain getter and setter pair that does no checking.
 */
package com.android.bsch.lhproject.model;

public class ReceiverModel {
    /**
     * The fields are package-private, so classes in this package can read or change them without
     * going through the accessors.
     */
    String   isActivity;
    String   need_login;
    String   web_url;

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
