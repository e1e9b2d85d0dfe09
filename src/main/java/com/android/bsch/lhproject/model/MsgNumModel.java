/*
 * Wraps a single unread_msg_num string in a package-private field with public accessors.
 */
package com.android.bsch.lhproject.model;

public class MsgNumModel {

    String unread_msg_num;

    public String getUnread_msg_num() {
        return unread_msg_num;
    }

    public void setUnread_msg_num(String unread_msg_num) {
        this.unread_msg_num = unread_msg_num;
    }
}
