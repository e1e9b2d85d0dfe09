// element of PackageDetails.packageGoods
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Keeps only an image address and a count. num is text, so convert it before comparing or summing
 * quantities.
 */
public class PackageGoods implements Serializable {
    private String imageUrl;
    private String num;
    public String getImageUrl() { return imageUrl; }
    public String getNum() { return num; }
}
