// business_image of QualificationCertificationSearchModel (phone.php?app=cart&act=carinvoice) (same {url} shape as Image)
package com.android.bsch.lhproject.model;

public class BusinessImage extends Image {}
