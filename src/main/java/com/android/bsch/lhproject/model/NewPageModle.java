package com.android.bsch.lhproject.model;

// paging state for NewListResponseListener
public class NewPageModle {
    private boolean refresh = true;
    private int pageSize = 10;
    public boolean isRefresh() { return refresh; }
    public int getPageSize() { return pageSize; }
}
