// element of FuwulistModle/Serviceprovider.buteList (goods&act=editService / addService)
package com.android.bsch.lhproject.model;

public class ButeList {
    private String name;
    public String getName() { return name; }
}
