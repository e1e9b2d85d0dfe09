// info of phone.php?app=article&act=info (ApiService.getArticleInfo)
package com.android.bsch.lhproject.model;

/**
 * Only if_re and re_num have setters, so only those two can change after parsing; the rest keep
 * the values as received.
 */
public class ArticleDetailsModel {
    private String br_num;
    private String re_num;
    private String html_url;
    private String if_re;
    private String id;
    private String brief;
    private String title;
    public String getBr_num() { return br_num; }
    public String getRe_num() { return re_num; }
    public String getHtml_url() { return html_url; }
    public String getIf_re() { return if_re; }
    public String getId() { return id; }
    public String getBrief() { return brief; }
    public String getTitle() { return title; }
    /**
     * Both are strings, so any arithmetic on re_num means parsing it and writing the result back
     * as text.
     */
    public void setIf_re(String if_re) { this.if_re = if_re; }
    public void setRe_num(String re_num) { this.re_num = re_num; }
}
