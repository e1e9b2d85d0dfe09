/*
 * Holds a car's driving record: name, licence, images, engine, mileage, dashboard, owner name and
 * phone, model, an Image for the driving image URL and a list of CheckLists entries. Unlike CrInfo
 * it does not implement Serializable, and its dash_board_url is a plain String rather than an
 * ImgPath.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Description: 用车档案体
 */

public class DrivingInfo {

    private String name;
    private String licence;
    private String driving_image;
    private String engine_mode;
    private String mileage;
    private String dash_board;
    /**
     * username and phone are stored as given; nothing here formats or checks them.
     */
    private String username;
    private String phone;
    private String dash_board_url;
    /**
     * Null until set, so callers check it before reading from it.
     */
    private Image driving_image_url;
    /**
     * The setter stores the list reference as passed and the getter returns that same reference,
     * so changes made through either side affect one list; it stays null if never set.
     */
    private List<CheckLists> checkLists;
    private String model;

    public String getDash_board() {
        return dash_board;
    }

    public void setDash_board(String dash_board) {
        this.dash_board = dash_board;
    }

    public String getDash_board_url() {
        return dash_board_url;
    }

    public void setDash_board_url(String dash_board_url) {
        this.dash_board_url = dash_board_url;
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

    public Image getDriving_image_url() {
        return driving_image_url;
    }

    public void setDriving_image_url(Image driving_image_url) {
        this.driving_image_url = driving_image_url;
    }

    public List<CheckLists> getCheckLists() {
        return checkLists;
    }

    public void setCheckLists(List<CheckLists> checkLists) {
        this.checkLists = checkLists;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
