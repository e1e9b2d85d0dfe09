// info of phone.php?app=user&act=bindEmail (ApiService.bindEmail)
package com.android.bsch.lhproject.model;

public class BindEmailResponse {
    private String email;
    public String getEmail() { return email; }
}
