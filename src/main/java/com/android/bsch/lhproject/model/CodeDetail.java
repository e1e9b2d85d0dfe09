// element of info of phone.php?app=goods&act=codeDetail (ApiService.codeDetail)
package com.android.bsch.lhproject.model;

/**
 * One entry of three read-only strings; add_time stays text, so any date handling must parse it
 * first.
 */
public class CodeDetail {
    private String opt_name;
    private String add_time;
    private String code;
    public String getOpt_name() { return opt_name; }
    public String getAdd_time() { return add_time; }
    public String getCode() { return code; }
}
