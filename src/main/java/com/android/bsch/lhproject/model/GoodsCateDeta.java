// entry shown by Wlstartprovince1Adapter
package com.android.bsch.lhproject.model;

public class GoodsCateDeta {
    private String name;
    public String getName() { return name; }
}
