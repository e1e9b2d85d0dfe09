/*
 * Holds a single package-private num string behind one getter and setter pair.
 */
package com.android.bsch.lhproject.model;

public class SellingOutInitModel {
    String num;
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
