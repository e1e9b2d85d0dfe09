// element of FuwulistModle/Serviceprovider.goodsCate (goods&act=editService / addService)
package com.android.bsch.lhproject.model;

public class GoodsCate {
    private String name;
    public String getName() { return name; }
}
