// info of phone.php?app=station&act=detail (ApiService.detail)
package com.android.bsch.lhproject.model;

/**
 * Read-only holder of four strings: name, username, mobile and title. Each is null until
 * populated, and none has a setter.
 */
public class Detail {
    private String name;
    private String username;
    private String mobile;
    private String title;
    public String getName() { return name; }
    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
    public String getTitle() { return title; }
}
