// element of info of phone.php?app=goods&act=promcomList (ApiService.promcomList)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * A comment entry whose score and times are all text. rate_pic reuses Picparams, so each attached
 * picture brings its url and size fields.
 */
public class PromcomList {
    private String username;
    private String img_url;
    private String content;
    private String add_time;
    private String trade_time;
    private String goods_desc_score;
    /**
     * Can be null when never filled, so check it before iterating.
     */
    private List<Picparams> rate_pic;
    public String getUsername() { return username; }
    public String getImg_url() { return img_url; }
    public String getContent() { return content; }
    public String getAdd_time() { return add_time; }
    public String getTrade_time() { return trade_time; }
    public String getGoods_desc_score() { return goods_desc_score; }
    public List<Picparams> getRate_pic() { return rate_pic; }
}
