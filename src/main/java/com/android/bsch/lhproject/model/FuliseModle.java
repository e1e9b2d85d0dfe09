// element of info of phone.php?app=goods&act=serviceList (ApiService.serviceList)
package com.android.bsch.lhproject.model;

/**
 * One listed service item with its id, title, price, url and add time, all as strings. Price must
 * be parsed before any arithmetic.
 */
public class FuliseModle {
    private String title;
    private String price;
    private String url;
    private String add_time;
    private String id;
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getUrl() { return url; }
    public String getAdd_time() { return add_time; }
    public String getId() { return id; }
}
