// element of info of phone.php?app=user&act=responseList (ApiService.responseList)
package com.android.bsch.lhproject.model;

/**
 * Four read-only strings, each null until filled. status is text, so compare it as a string.
 */
public class SuggestionRecordModel {
    private String describle;
    private String status;
    private String response_time;
    private String response_type;
    public String getDescrible() { return describle; }
    public String getStatus() { return status; }
    public String getResponse_time() { return response_time; }
    public String getResponse_type() { return response_type; }
}
