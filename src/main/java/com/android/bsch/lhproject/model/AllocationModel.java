// transfer-order entry shown by TransferOrderAdapter (no screen loads its list yet); ZxingActivity reads it from Intent extra "MODEL"
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class AllocationModel implements Serializable {
    private String from_allocation;
    private String to_allocation;
    private String add_time;
    private String title;
    private String status;
    public String getFrom_allocation() { return from_allocation; }
    public String getTo_allocation() { return to_allocation; }
    public String getAdd_time() { return add_time; }
    public String getTitle() { return title; }
    public String getStatus() { return status; }
}
