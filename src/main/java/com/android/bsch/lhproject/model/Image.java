// image object {url}: UserInfo.image, DrivingInfo.driving_image_url (phone.php?app=car&act=info), OilGoodsDetailsModel.list_url, LbModle/Receivepackage.pic_url, Receivespree.image
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Image implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
