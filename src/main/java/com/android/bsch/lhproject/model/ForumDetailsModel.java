// ForumDetails.data (phone.php?app=forum&act=info, ApiServiceForForum.getForumDetails)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Holds one forum post with its title, content, author, area, time, image address, pictures and
 * five counters. Unlike ForumCommentDetalis and ForumSoonList, it lets four of those counters be
 * overwritten in place after the object is built.
 */
public class ForumDetailsModel {
    private String th_num;
    private String fabulous_num;
    private String re_num;
    private String id;
    private String cl_num;
    private String title;
    private List<Picparams> pic_params;
    private String img_url;
    private String username;
    private String add_time;
    private String content;
    private String co_num;
    private String area;
    public String getTh_num() { return th_num; }
    public String getFabulous_num() { return fabulous_num; }
    public String getRe_num() { return re_num; }
    public String getId() { return id; }
    public String getCl_num() { return cl_num; }
    public String getTitle() { return title; }
    public List<Picparams> getPic_params() { return pic_params; }
    public String getImg_url() { return img_url; }
    public String getUsername() { return username; }
    public String getAdd_time() { return add_time; }
    public String getContent() { return content; }
    public String getCo_num() { return co_num; }
    public String getArea() { return area; }
    /**
     * Counters are strings. To move co_num from "4" to "5", a caller parses it, adds one and
     * writes back "5". No check is made, so a negative or non-numeric string is stored as given.
     */
    public void setCo_num(String co_num) { this.co_num = co_num; }
    public void setCl_num(String cl_num) { this.cl_num = cl_num; }
    public void setFabulous_num(String fabulous_num) { this.fabulous_num = fabulous_num; }
    public void setTh_num(String th_num) { this.th_num = th_num; }
}
