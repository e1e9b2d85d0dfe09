// image object {url}: CrInfo.image_url, dash_board_url (phone.php?app=user&act=carInfo)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class ImgPath implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
