/*
 * Holds five string fields: message_type, unread_msg_num, isActivity, need_login and web_url. Each
 * field has a plain getter and setter, and none of the values is parsed or checked.
 */
package com.android.bsch.lhproject.model;

public class JpushType {
    String message_type;
    String unread_msg_num;
    String isActivity;
    String need_login;
    String web_url;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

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

    public String getUnread_msg_num() {
        return unread_msg_num;
    }

    public void setUnread_msg_num(String unread_msg_num) {
        this.unread_msg_num = unread_msg_num;
    }

    /**
     * getType and setType are aliases that read and write message_type, so a value set through
     * either pair is visible through the other.
     */
    public String getType() {
        return message_type;
    }

    public void setType(String type) {
        this.message_type = type;
    }

    /**
     * Prints the five fields once each; the type aliases add no separate entry because they share
     * message_type.
     */
    @Override
    public String toString() {
        return "JpushType{" +
                "message_type='" + message_type + '\'' +
                ", unread_msg_num='" + unread_msg_num + '\'' +
                ", isActivity='" + isActivity + '\'' +
                ", need_login='" + need_login + '\'' +
                ", web_url='" + web_url + '\'' +
                '}';
    }
}
