/*
 * Holds a display marker and a URL as two strings; the marker is text, not a boolean, and neither
 * field is checked against the other.
 */
package com.android.bsch.lhproject.model;

public class PickUpModel {
    private String if_showEwm;
    private String ewm_url;

    public String getIf_showEwm() {
        return if_showEwm;
    }

    public void setIf_showEwm(String if_showEwm) {
        this.if_showEwm = if_showEwm;
    }

    public String getEwm_url() {
        return ewm_url;
    }

    public void setEwm_url(String ewm_url) {
        this.ewm_url = ewm_url;
    }
}
