// info of phone.php?app=goods&act=Brandattribute (ApiService.brandattribute)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Holds both lists of one reply. Either is null when its key is missing, so check each before
 * iterating.
 */
public class BrindModel {
    private List<Brand> brand;
    private List<Attribute> attribute;
    public List<Brand> getBrand() { return brand; }
    public List<Attribute> getAttribute() { return attribute; }
}
