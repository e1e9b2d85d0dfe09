package com.android.bsch.lhproject.ui.ninegridview;

import java.io.Serializable;

/**
 * One picture of a NineGridView: its server image id, the picture address shown in the grid
 * (imgurl) and the full-size address (url, may be null).
 */
public class ImageInfo implements Serializable {
    private String image_id;
    private String imgurl;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
