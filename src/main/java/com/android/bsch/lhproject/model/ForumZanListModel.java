// element of ForumDetails.posts (phone.php?app=forum&act=info)
package com.android.bsch.lhproject.model;

/**
 * Minimal user entry holding just a username and an image address, both read-only strings.
 */
public class ForumZanListModel {
    private String username;
    private String img_url;
    public String getUsername() { return username; }
    public String getImg_url() { return img_url; }
}
