/*
 * View callbacks for a location lookup's success with a BaiduPositioning, or its failure.
 */
package com.android.bsch.lhproject.interfaces;

import com.android.bsch.lhproject.model.BaiduPositioning;

public interface LocationView {
   void  LocationSuccess(BaiduPositioning baiduPositioning);
    void  LocationFail();
    void  onDestroyView();
}
