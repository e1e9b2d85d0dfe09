// showapi_res_body of ShowAPI "862-1" / "1399-2" (JuHeApiService.getJuHeCar..., getell); passed as Intent extra "illegal"
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable result holding a list of IllegalRecords plus ret_code, msg and errorCode strings.
 * Its elements are Serializable too, so the whole object can be written as long as the list
 * implementation is.
 */
public class IllegalDetails implements Serializable {
    private List<IllegalRecords> records;
    private String ret_code;
    private String msg;
    private String errorCode;
    public List<IllegalRecords> getRecords() { return records; }
    public String getRet_code() { return ret_code; }
    public String getMsg() { return msg; }
    public String getErrorCode() { return errorCode; }
}
