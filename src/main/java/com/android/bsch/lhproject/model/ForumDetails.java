/*
 * Bundles a ForumDetailsModel, a list of ForumCommentDetalis, a list of ForumZanListModel and the
 * co_num string into one object with plain accessors.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class ForumDetails {
    private ForumDetailsModel data;
    private List<ForumCommentDetalis> list;
    private String co_num;


    private List<ForumZanListModel> posts;

    public List<ForumZanListModel> getPosts() {
        return posts;
    }

    public void setPosts(List<ForumZanListModel> posts) {
        this.posts = posts;
    }

    public String getCo_num() {
        return co_num;
    }

    public void setCo_num(String co_num) {

        this.co_num = co_num;
    }

    public ForumDetailsModel getData() {

        return data;
    }

    public void setData(ForumDetailsModel data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object; it is null until setList is called.
     */
    public List<ForumCommentDetalis> getList() {
        return list;
    }

    public void setList(List<ForumCommentDetalis> list) {
        this.list = list;
    }
}
