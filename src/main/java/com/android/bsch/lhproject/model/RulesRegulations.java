// showapi_res_body of ShowAPI "862-2" (JuHeApiService.getJuHeCity): query rules per city
package com.android.bsch.lhproject.model;

import java.util.List;

public class RulesRegulations {
    private String ret_code;
    private String msg;
    private List<IllegalList> data;
    public String getRet_code() { return ret_code; }
    public String getMsg() { return msg; }
    public List<IllegalList> getData() { return data; }
}
