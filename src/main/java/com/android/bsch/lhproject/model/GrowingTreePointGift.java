/*
 * Wraps one point value as a string; the field is package-private and the accessors are public.
 */
package com.android.bsch.lhproject.model;

public class GrowingTreePointGift {

    String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
