// element of info of phone.php?app=forum&act=index / myMine (ApiServiceForForum.getCartList, getMyCartList)
package com.android.bsch.lhproject.model;

import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Both parsed and edited: the counters and flags have setters, so those can change after parsing
 * while the rest stay as received. Being Serializable lets it travel in an Intent.
 */
public class CardList implements Serializable {
    private String id;
    private String th_num;
    private String cl_num;
    private String content;
    private String title;
    private String re_num;
    /**
     * fabulous_num, th_num, re_num and cl_num are strings, so changing one means parsing it,
     * applying the change and storing the text back through its setter.
     */
    private String fabulous_num;
    private String img_url;
    private String username;
    private String add_time;
    private String area;
    private String is_top;
    private String is_digest;
    /**
     * Because CardList is Serializable, ImageInfo must be too, or writing a CardList that holds
     * pictures throws NotSerializableException. The list is null when the reply lacks the key.
     */
    private List<ImageInfo> pic_params;
    private String status;
    /**
     * A boolean that stays false after parsing unless the reply sends a click key; setClick
     * changes it.
     */
    private boolean click;
    private String posts_id;
    private String contents;
    private String mark;
    public String getId() { return id; }
    public String getTh_num() { return th_num; }
    public String getCl_num() { return cl_num; }
    public String getContent() { return content; }
    public String getTitle() { return title; }
    public String getRe_num() { return re_num; }
    public String getFabulous_num() { return fabulous_num; }
    public String getImg_url() { return img_url; }
    public String getUsername() { return username; }
    public String getAdd_time() { return add_time; }
    public String getArea() { return area; }
    public String getIs_top() { return is_top; }
    public String getIs_digest() { return is_digest; }
    public List<ImageInfo> getPic_params() { return pic_params; }
    public String getStatus() { return status; }
    public boolean isClick() { return click; }
    public String getPosts_id() { return posts_id; }
    public String getContents() { return contents; }
    public String getMark() { return mark; }
    public void setFabulous_num(String fabulous_num) { this.fabulous_num = fabulous_num; }
    public void setClick(boolean click) { this.click = click; }
    public void setTh_num(String th_num) { this.th_num = th_num; }
    public void setRe_num(String re_num) { this.re_num = re_num; }
    public void setMark(String mark) { this.mark = mark; }
    public void setCl_num(String cl_num) { this.cl_num = cl_num; }
}
