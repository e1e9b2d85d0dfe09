// paging state of list screens (page number, page sizes, refresh or load-more)
package com.android.bsch.lhproject.model;

public class PageModel {
    private int page = 1;
    private int pageSize = 10;
    private int cardPageSize = 10;
    private boolean refresh = true;
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getPageSize() { return pageSize; }
    public int getCardPageSize() { return cardPageSize; }
    public boolean isRefresh() { return refresh; }
    public void setRefresh(boolean refresh) { this.refresh = refresh; }
}
