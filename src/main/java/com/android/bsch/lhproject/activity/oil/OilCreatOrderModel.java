/*
 * Holds one trade serial number, read and written through its getter and setter.
 */
package com.android.bsch.lhproject.activity.oil;

public class OilCreatOrderModel {
    String tradesn;

    public String getTradesn() {
        return tradesn;
    }

    public void setTradesn(String tradesn) {
        this.tradesn = tradesn;
    }
}
