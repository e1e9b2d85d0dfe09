// envelope of the ShowAPI calls in JuHeApiService ("862-1", "862-2", "9-2", "1072-2", ...)
package com.android.bsch.lhproject.model;

/**
 * A generic envelope in which the caller picks T, the type the body is read into. showapi_res_code
 * is an int, so it is 0 when never assigned.
 */
public class JuHeResultModel<T> {
    private int showapi_res_code;
    private String showapi_res_error;
    private T showapi_res_body;
    public int getShowapi_res_code() { return showapi_res_code; }
    public String getShowapi_res_error() { return showapi_res_error; }
    public T getShowapi_res_body() { return showapi_res_body; }
}
