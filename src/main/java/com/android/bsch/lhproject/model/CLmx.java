// whole reply of phone.php?app=user&act=myPoints (PersonalIntegrationActivity, via HttpUtils + Gson)
package com.android.bsch.lhproject.model;

public class CLmx {
    private IntegraModel info;
    public IntegraModel getInfo() { return info; }
}
