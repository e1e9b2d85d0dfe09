// info of phone.php?app=forum&act=location (ApiService.location, ApiServiceForForum.location)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Only wraps the pois list. getPois returns it as is, so it may be null.
 */
public class ReleseLocationModel {
    private List<PoisModel> pois;
    public List<PoisModel> getPois() { return pois; }
}
