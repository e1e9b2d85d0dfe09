// info of phone.php?app=userService&act=callService (ApiService.callService)
package com.android.bsch.lhproject.model;

/**
 * Three contact strings read as received; a key missing from the reply leaves its getter returning
 * null.
 */
public class CallServiceModel {
    private String phone;
    private String wx;
    private String email;
    public String getPhone() { return phone; }
    public String getWx() { return wx; }
    public String getEmail() { return email; }
}
