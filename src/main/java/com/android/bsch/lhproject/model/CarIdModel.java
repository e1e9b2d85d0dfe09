// info of phone.php?app=car&act=updCar / addcar / checkCar (ApiService.updCar, addcar, putcheckCar)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serves three replies. Being Serializable lets it pass in an Intent, and every field, ids
 * included, stays a string.
 */
public class CarIdModel implements Serializable {
    private String cat_id;
    private String type;
    private String car_id;
    public String getCat_id() { return cat_id; }
    public String getType() { return type; }
    public String getCar_id() { return car_id; }
}
