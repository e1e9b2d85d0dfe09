// element of IllegalDetails.records (ShowAPI "862-1")
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * One record with address, time, reason and money as strings. Money stays text, so summing records
 * requires parsing each value.
 */
public class IllegalRecords implements Serializable {
    private String address;
    private String time;
    private String reason;
    private String money;
    public String getAddress() { return address; }
    public String getTime() { return time; }
    public String getReason() { return reason; }
    public String getMoney() { return money; }
}
