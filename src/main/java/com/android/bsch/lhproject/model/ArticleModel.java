// element of Index2Model.index (phone.php?app=article&act=index2, ApiService.index2)
package com.android.bsch.lhproject.model;

/**
 * Read-only entry: the three string fields are set only from outside the class and have no
 * setters.
 */
public class ArticleModel {
    private String title;
    private String img_url;
    private String id;
    public String getTitle() { return title; }
    public String getImg_url() { return img_url; }
    public String getId() { return id; }
}
