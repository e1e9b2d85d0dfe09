/*
 * Carries total_point, total_coin and scale as strings through plain accessors. Nothing here
 * parses them or applies scale to the other two values.
 */
package com.android.bsch.lhproject.model;

public class GetPointCoinResult {
    private String total_point;
    private String total_coin;
    private String scale;

    public String getTotal_point() {
        return total_point;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
