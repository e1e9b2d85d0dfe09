// element of Index2Model.default1 (banner of phone.php?app=article&act=index2)
package com.android.bsch.lhproject.model;

/**
 * Read-only id, url and name strings. url may be null, so check it before loading or opening it.
 */
public class SetDefaultModel {
    private String id;
    private String url;
    private String name;
    public String getId() { return id; }
    public String getUrl() { return url; }
    public String getName() { return name; }
}
