// element of IntegraModel.list (personal points records, PersonalIntegrationActivity)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * One points record. It is Serializable with String fields only, so Java serialization needs
 * nothing custom. point and point_balance are text, so "120" must be parsed before adding.
 */
public class IntegraModelist implements Serializable {
    private String point;
    private String type;
    private String type_name;
    private String add_time;
    private String point_balance;
    public String getPoint() { return point; }
    public String getType() { return type; }
    public String getType_name() { return type_name; }
    public String getAdd_time() { return add_time; }
    public String getPoint_balance() { return point_balance; }
}
