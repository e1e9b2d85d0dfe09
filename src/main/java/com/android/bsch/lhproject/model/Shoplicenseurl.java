// shop_license_url {url} of Viewauthenticationinformation (phone.php?app=user&act=shopinfo)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Wraps one url string. It is Serializable so that an object holding it can be serialized along
 * with it.
 */
public class Shoplicenseurl implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
