// element of BrindModel.attribute (phone.php?app=goods&act=Brandattribute)
package com.android.bsch.lhproject.model;

/**
 * Read-only pair of id and name; both stay null if the entry lacks those keys.
 */
public class Attribute {
    private String id;
    private String name;
    public String getId() { return id; }
    public String getName() { return name; }
}
