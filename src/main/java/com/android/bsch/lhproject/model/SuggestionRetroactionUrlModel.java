/*
 * Holds one package-private image_url string behind a plain getter and setter.
 */
package com.android.bsch.lhproject.model;

public class SuggestionRetroactionUrlModel {
    String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
