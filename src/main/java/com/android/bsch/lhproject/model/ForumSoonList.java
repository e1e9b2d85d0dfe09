// element of ForumSoonDetails.list (phone.php?app=forum&act=collectInfo): a reply to a comment
package com.android.bsch.lhproject.model;

/**
 * Holds one reply under a comment: its id, author name and image address, text, time, and
 * fabulous_num and th_num counters, all as strings. There are no setters, so nothing can change
 * after creation.
 */
public class ForumSoonList {
    private String fabulous_num;
    private String th_num;
    private String add_time;
    private String username;
    private String contents;
    private String img_url;
    private String id;
    public String getFabulous_num() { return fabulous_num; }
    public String getTh_num() { return th_num; }
    public String getAdd_time() { return add_time; }
    public String getUsername() { return username; }
    public String getContents() { return contents; }
    public String getImg_url() { return img_url; }
    public String getId() { return id; }
}
