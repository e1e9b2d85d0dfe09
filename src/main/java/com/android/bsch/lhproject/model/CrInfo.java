/*
 * Serializable record of one car entry. Its identifiers, licence, age, check flag, image names,
 * engine, mileage, stage, level, timestamps and model are strings, and two ImgPath objects hold
 * the image and dashboard URLs. Serializing an instance with either ImgPath set also needs ImgPath
 * to be Serializable. Accessors store and return values without checks; their order differs from
 * the field order, which has no effect.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Description: 用车信息体
 */

public class CrInfo implements Serializable {

    private String id;
    private String user_id;
    private String name;
    private String licence;
    /**
     * Kept as a string; arithmetic on it needs parsing first.
     */
    private String car_age;
    /**
     * A string rather than a boolean, so callers compare its text instead of testing it directly.
     */
    private String is_checked;
    /**
     * driving_image and dash_board hold strings, while the related image_url and dash_board_url
     * fields hold ImgPath objects.
     */
    private String driving_image;
    private String dash_board;
    private String engine_mode;
    /**
     * Mileage is text, so numeric sorting or sums need parsing; as strings, "900" sorts after
     * "1200".
     */
    private String mileage;
    private String grow_stage;
    private String car_level;
    /**
     * Both times are plain strings in whatever format arrives; nothing here parses or orders them.
     */
    private String add_time;
    private String modify_time;
    private String model;
    /**
     * Null until set, so callers of getImage_url must handle null before reading inside it.
     */
    private ImgPath image_url;
    private ImgPath dash_board_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getCar_age() {
        return car_age;
    }

    public void setCar_age(String car_age) {
        this.car_age = car_age;
    }

    public String getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(String is_checked) {
        this.is_checked = is_checked;
    }

    public String getDriving_image() {
        return driving_image;
    }

    public void setDriving_image(String driving_image) {
        this.driving_image = driving_image;
    }

    public String getEngine_mode() {
        return engine_mode;
    }

    public void setEngine_mode(String engine_mode) {
        this.engine_mode = engine_mode;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getGrow_stage() {
        return grow_stage;
    }

    public void setGrow_stage(String grow_stage) {
        this.grow_stage = grow_stage;
    }

    public String getCar_level() {
        return car_level;
    }

    public void setCar_level(String car_level) {
        this.car_level = car_level;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public ImgPath getImage_url() {
        return image_url;
    }

    public void setImage_url(ImgPath image_url) {
        this.image_url = image_url;
    }

    public String getDash_board() {
        return dash_board;
    }

    public void setDash_board(String dash_board) {
        this.dash_board = dash_board;
    }

    public ImgPath getDash_board_url() {
        return dash_board_url;
    }

    public void setDash_board_url(ImgPath dash_board_url) {
        this.dash_board_url = dash_board_url;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
