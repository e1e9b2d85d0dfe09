// element of info of phone.php?app=user&act=bindQuery (ApiService.bindQuery)
package com.android.bsch.lhproject.model;

public class BindQueryModel {
    private String id;
    private String username;
    public String getId() { return id; }
    public String getUsername() { return username; }
}
