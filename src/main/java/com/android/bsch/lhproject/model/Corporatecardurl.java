// corporate_card_url of Viewauthenticationinformation (phone.php?app=user&act=shopinfo) (same {url} shape as Image)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Corporatecardurl extends Image {}
