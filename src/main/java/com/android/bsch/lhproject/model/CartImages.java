/*
 * Pairs an image id with its image URL as plain strings; neither is checked or parsed here.
 */
package com.android.bsch.lhproject.model;

/**
 * Description: 事物相关图片
 */

public class CartImages {

    private String image_id;
    private String imgurl;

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
