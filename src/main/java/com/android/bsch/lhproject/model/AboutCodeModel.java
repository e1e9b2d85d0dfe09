/*
 * Holds one string, ewm_img, with a getter and setter.
 */
package com.android.bsch.lhproject.model;

public class AboutCodeModel {
    String ewm_img;

    public String getEwm_img() {
        return ewm_img;
    }

    public void setEwm_img(String ewm_img) {
        this.ewm_img = ewm_img;
    }
}
