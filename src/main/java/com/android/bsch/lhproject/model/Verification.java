// info of phone.php?app=sms&act=sms and app=mail&act=mail (ApiService.phones, phones2, email)
package com.android.bsch.lhproject.model;

public class Verification {
    private String code;
    private String content;
    public String getCode() { return code; }
    public String getContent() { return content; }
}
