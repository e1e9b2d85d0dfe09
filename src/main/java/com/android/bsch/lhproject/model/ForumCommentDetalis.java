// element of ForumDetails.list (forum&act=info); also info of phone.php?app=forum&act=forAdd (ApiServiceForForum.addForumComment)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Holds one forum comment with its author, text, time, image address, counters, attached pictures
 * and a nested list of SonPlModel entries under data. Counters such as th_num, re_num and
 * fabulous_num are strings, so incrementing one means parsing it first.
 */
public class ForumCommentDetalis {
    private String id;
    private String username;
    private String th_num;
    /**
     * Nested entries under this comment. The list is null when none were supplied.
     */
    private List<SonPlModel> data;
    private String re_num;
    private List<Picparams> pic_params;
    private String contents;
    private String add_time;
    private String img_url;
    private String fabulous_num;
    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getTh_num() { return th_num; }
    public List<SonPlModel> getData() { return data; }
    public String getRe_num() { return re_num; }
    public List<Picparams> getPic_params() { return pic_params; }
    public String getContents() { return contents; }
    public String getAdd_time() { return add_time; }
    public String getImg_url() { return img_url; }
    public String getFabulous_num() { return fabulous_num; }
}
