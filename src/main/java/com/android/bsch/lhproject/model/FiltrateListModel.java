// element of info of phone.php?app=oil1&act=filtrateList (ApiService.filtrateList)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * One filter option: a key, a name and a list of type strings. The list is null when it is not
 * supplied.
 */
public class FiltrateListModel {
    private String key;
    private String name;
    private List<String> type;
    public String getKey() { return key; }
    public String getName() { return name; }
    public List<String> getType() { return type; }
}
