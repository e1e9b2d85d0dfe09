// paging state for NewListResponseListener
package com.android.bsch.lhproject.model;

/**
 * The defaults are refresh true and pageSize 10; with no setters, every instance keeps them.
 */
public class NewPageModle {
    private boolean refresh = true;
    private int pageSize = 10;
    public boolean isRefresh() { return refresh; }
    public int getPageSize() { return pageSize; }
}
