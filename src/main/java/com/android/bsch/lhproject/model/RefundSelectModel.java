// an after-sale choice (refund only, return goods, exchange) listed by ApplyReturnsActivity
package com.android.bsch.lhproject.model;

public class RefundSelectModel {
    private String title;
    private String type;
    public String getTitle() { return title; }
    public String getType() { return type; }
    public RefundSelectModel(String title, String type) { this.title = title; this.type = type; }
}
