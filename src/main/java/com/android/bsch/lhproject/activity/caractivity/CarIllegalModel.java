/*
 * Extends BaseView with two requests: one taking an app id, one taking a car number and two
 * further strings.
 */
package com.android.bsch.lhproject.activity.caractivity;

import com.android.bsch.lhproject.base.BaseView;

public interface CarIllegalModel extends BaseView {
    void httpCity(String appid);

    void httpCarIllega(String carNumber,String fadonnumber,String jianhao);
}
