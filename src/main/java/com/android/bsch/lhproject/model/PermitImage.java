// permit_image {url} of QualificationCertificationSearchModel (phone.php?app=cart&act=carinvoice)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * A single url string. It implements Serializable so an enclosing object that is serialized can
 * include it.
 */
public class PermitImage implements Serializable {
    private String url;
    public String getUrl() { return url; }
}
