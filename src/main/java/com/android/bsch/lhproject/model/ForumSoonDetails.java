// info of phone.php?app=forum&act=collectInfo (ApiServiceForForum.collectInfo)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Holds a single comment with its author, text, time, counters and ForumPicParams pictures, plus a
 * list of ForumSoonList replies under it. All members are read-only, and both lists stay null when
 * missing.
 */
public class ForumSoonDetails {
    private String img_url;
    private String username;
    private String add_time;
    private String contents;
    private String fabulous_num;
    private String th_num;
    private List<ForumPicParams> pic_params;
    /**
     * Each element is a reply carrying its own id and counters.
     */
    private List<ForumSoonList> list;
    private String id;
    public String getImg_url() { return img_url; }
    public String getUsername() { return username; }
    public String getAdd_time() { return add_time; }
    public String getContents() { return contents; }
    public String getFabulous_num() { return fabulous_num; }
    public String getTh_num() { return th_num; }
    public List<ForumPicParams> getPic_params() { return pic_params; }
    public List<ForumSoonList> getList() { return list; }
    public String getId() { return id; }
}
