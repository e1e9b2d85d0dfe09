// showapi_res_body of ShowAPI "862-2" (JuHeApiService.getShemfem)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * errorCode is kept as a string, so a status check compares text. data is null when the reply
 * carries no list.
 */
public class CarnameChaxunModle {
    private String errorCode;
    private String msg;
    private List<IllegalList> data;
    public String getErrorCode() { return errorCode; }
    public String getMsg() { return msg; }
    public List<IllegalList> getData() { return data; }
}
