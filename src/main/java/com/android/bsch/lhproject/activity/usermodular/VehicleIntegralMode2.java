/*
 * Holds one vehicle's total, act and unact point counts plus its list of detail rows, as returned
 * by the detail request. The act value is read and written through accessors named Act_poin, which
 * are backed by the field act_point.
 */
package com.android.bsch.lhproject.activity.usermodular;

import java.io.Serializable;
import java.util.List;

public class VehicleIntegralMode2 implements Serializable{

    private int total_point;
    private int act_point;
    private int unact_point;

    public int getTotal_point() {
        return total_point;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }

    /**
     * The accessor name ends in "poin" but returns act_point; VehicleIntegralDetailsActivity calls
     * it for the header's act total.
     */
    public int getAct_poin() {
        return act_point;
    }

    public void setAct_poin(int act_poin) {
        this.act_point = act_poin;
    }

    public int getUnact_point() {
        return unact_point;
    }

    public void setUnact_point(int unact_point) {
        this.unact_point = unact_point;
    }

    public List<VehicleIntegralMode2List> getDetails() {
        return details;
    }

    public void setDetails(List<VehicleIntegralMode2List> details) {
        this.details = details;
    }

    /**
     * Stays null until set. VehicleIntegralDetailsActivity passes it to its adapter unchecked.
     */
    private List<VehicleIntegralMode2List>  details;
}
