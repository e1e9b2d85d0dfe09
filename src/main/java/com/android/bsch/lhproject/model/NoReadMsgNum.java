/*
 * Wraps one unread_msg_num string, the same shape as MsgNumModel, with public accessors.
 */
package com.android.bsch.lhproject.model;

public class NoReadMsgNum {

    String unread_msg_num;

    public String getUnread_msg_num() {
        return unread_msg_num;
    }

    public void setUnread_msg_num(String unread_msg_num) {
        this.unread_msg_num = unread_msg_num;
    }
}
