// info of phone.php?app=message&act=messageInfo (ApiService.messageInfo)
package com.android.bsch.lhproject.model;

/**
 * Only car_user_id and type are held, both as strings with getters only.
 */
public class MessageInfoModel {
    private String car_user_id;
    private String type;
    public String getCar_user_id() { return car_user_id; }
    public String getType() { return type; }
}
