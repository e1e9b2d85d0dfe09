// element of FuwulistModle/Serviceprovider.brandList (goods&act=editService / addService)
package com.android.bsch.lhproject.model;

public class BrandList {
    private String name;
    public String getName() { return name; }
}
