// element of MemberResponse.carList
package com.android.bsch.lhproject.model;

/**
 * One car entry: its licence text and id, both read-only strings.
 */
public class CarNumbers {
    private String licence;
    private String id;
    public String getLicence() { return licence; }
    public String getId() { return id; }
}
