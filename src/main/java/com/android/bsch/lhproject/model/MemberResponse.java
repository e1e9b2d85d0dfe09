/*
 * Bundles a carId, a list of CarNumbers and an AdminInfo held as hjInfo, each behind a plain
 * getter and setter.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class MemberResponse {
    private String  carId;
    private List<CarNumbers> carList;
    private AdminInfo hjInfo;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public List<CarNumbers> getCarList() {
        return carList;
    }

    public void setCarList(List<CarNumbers> carList) {
        this.carList = carList;
    }

    public AdminInfo getHjInfo() {
        return hjInfo;
    }

    public void setHjInfo(AdminInfo hjInfo) {
        this.hjInfo = hjInfo;
    }

    /**
     * Prints carList and hjInfo through their own toString methods, so how much detail the output
     * shows depends on those classes.
     */
    @Override
    public String toString() {
        return "MemberResponse{" +
                "carId='" + carId + '\'' +
                ", carList=" + carList +
                ", hjInfo=" + hjInfo +
                '}';
    }
}
