/*
 * Gathers a message count string with a UserInfo and a MyCarLicence object, each returned as the
 * same reference that was set.
 */
package com.android.bsch.lhproject.model;

public class PresonalCenterModel {

   /**
    * The count is a string, so a caller must parse it before any numeric comparison and cope with
    * null.
    */
   String unread_msg_num;//消息数
   UserInfo user;
   MyCarLicence car;

    public String getUnread_msg_num() {
        return unread_msg_num;
    }

    public void setUnread_msg_num(String unread_msg_num) {
        this.unread_msg_num = unread_msg_num;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public MyCarLicence getCar() {
        return car;
    }

    public void setCar(MyCarLicence car) {
        this.car = car;
    }
}
