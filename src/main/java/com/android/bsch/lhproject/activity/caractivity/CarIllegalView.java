/*
 * Screen callbacks that the presenter drives: validation messages, violation results, and
 * city-list results. It also has two methods, engineView and classnoView, that take a
 * CityBaiDuModel.
 */
package com.android.bsch.lhproject.activity.caractivity;

import com.android.bsch.lhproject.base.BaseView;
import com.android.bsch.lhproject.model.CityBaiDuModel;
import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeCityModel;
import com.android.bsch.lhproject.model.JuHeResultModel;

import java.util.List;

/**
 * 查询违章View类
 */

public interface CarIllegalView extends BaseView {

    void validationError(String error);
    void onCarSuccess(JuHeResultModel<IllegalDetails> model);
    void onCitySuccess(JuHeResultModel<List<JuHeCityModel>> model);
    void engineView(CityBaiDuModel model);
    void classnoView(CityBaiDuModel model);
}
