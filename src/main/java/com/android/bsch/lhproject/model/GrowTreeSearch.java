/*
 * Holds one record of thirteen fields: random and rand, a car_id, username, phone, car_name and
 * car_licence, three point counts, a timeflag, a car_level and a grow_stage. Every field except
 * timeflag is a string, and each field has a plain getter and setter with no checks. Because the
 * class is Serializable, the record can pass through Java serialization as one unit.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class GrowTreeSearch implements Serializable{
    /**
     * random and rand are two separate fields with their own accessors; setting one does not
     * affect the other.
     */
    private String random;
    private String rand;
    private String car_id;
    private String username;
    private String phone;
    private String car_name;
    private String car_licence;
    /**
     * user_point, act_unuse_point and total_point are independent strings. Nothing here keeps a
     * sum or an order among them, so none of them should be assumed to be derived from another.
     */
    private String user_point;
    private String act_unuse_point;
    private String total_point;
    /**
     * timeflag is the only primitive field here: it reads 0 until set and cannot be null, so 0 and
     * unset look the same.
     */
    private int timeflag;
    private String car_level;
    private String grow_stage;
    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_licence() {
        return car_licence;
    }

    public void setCar_licence(String car_licence) {
        this.car_licence = car_licence;
    }

    public String getUser_point() {
        return user_point;
    }

    public void setUser_point(String user_point) {
        this.user_point = user_point;
    }

    public String getTotal_point() {
        return total_point;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public int getTimeflag() {
        return timeflag;
    }

    public void setTimeflag(int timeflag) {
        this.timeflag = timeflag;
    }

    public String getAct_unuse_point() {
        return act_unuse_point;
    }

    public void setAct_unuse_point(String act_unuse_point) {
        this.act_unuse_point = act_unuse_point;
    }

    public String getCar_level() {
        return car_level;
    }

    public void setCar_level(String car_level) {
        this.car_level = car_level;
    }

    public String getGrow_stage() {
        return grow_stage;
    }

    public void setGrow_stage(String grow_stage) {
        this.grow_stage = grow_stage;
    }
}
