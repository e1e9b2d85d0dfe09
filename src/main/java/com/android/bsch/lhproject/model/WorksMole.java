// element of info of phone.php?app=station&act=lists, app=stationType&act=lists, app=goods&act=Relation
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable, so an element can be passed whole in an Intent extra or a Bundle; a key missing
 * from the response leaves its getter returning null.
 */
public class WorksMole implements Serializable {
    private String id;
    private String name;
    private String sn;
    private String description;
    private String work_time;
    private String type;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getSn() { return sn; }
    public String getDescription() { return description; }
    public String getWork_time() { return work_time; }
    public String getType() { return type; }
    /**
     * type is the only field with a setter, so it alone can be changed after parsing.
     */
    public void setType(String type) { this.type = type; }
}
