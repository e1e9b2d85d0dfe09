// a reply under a comment (ValumListAdapter)
package com.android.bsch.lhproject.model;

public class SonPlModel {
    private String username;
    private String contents;
    public String getUsername() { return username; }
    public String getContents() { return contents; }
}
