// element of BrindModel.brand (phone.php?app=goods&act=Brandattribute)
package com.android.bsch.lhproject.model;

/**
 * Read-only pair of id and name, with no setters.
 */
public class Brand {
    private String id;
    private String name;
    public String getId() { return id; }
    public String getName() { return name; }
}
