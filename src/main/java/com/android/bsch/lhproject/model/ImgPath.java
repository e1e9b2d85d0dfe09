package com.android.bsch.lhproject.model;

import java.io.Serializable;

// image object {url} inside CrInfo (image_url, dash_board_url)
public class ImgPath implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
