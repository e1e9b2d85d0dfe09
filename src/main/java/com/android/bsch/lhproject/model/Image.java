package com.android.bsch.lhproject.model;

import java.io.Serializable;

// image object {url} inside several models (UserInfo.image, DrivingInfo.driving_image_url, OilGoodsDetailsModel.list_url, ...)
public class Image implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
