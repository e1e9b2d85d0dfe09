/*
 * Pairs an image_id string with an imgurl string through plain accessors; the fields have package
 * access, and nothing checks that the two belong together.
 */
package com.android.bsch.lhproject.model;

public class ForumPicParams {
    String image_id;
    String imgurl;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
