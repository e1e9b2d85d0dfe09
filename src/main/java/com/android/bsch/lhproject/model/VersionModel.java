// info of phone.php?app=set&act=getVersion (ApiService.getVersion)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * content is a list of text lines. isNecessary is a string, not a boolean, so compare its text;
 * null means it was never set.
 */
public class VersionModel {
    private String version;
    private String url;
    private List<String> content;
    private String isNecessary;
    public String getVersion() { return version; }
    public String getUrl() { return url; }
    public List<String> getContent() { return content; }
    public String getIsNecessary() { return isNecessary; }
}
