/*
 * Contract between the violation screen and its model. There are two request entry points that
 * take raw user input and two callbacks the model calls with successful responses.
 */
package com.android.bsch.lhproject.activity.caractivity;

import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.RulesRegulations;

/**
 * 查询违章Presenter接口类
 */

public interface CarIllegalPresenter {

    void sendCity(String city,String carCode,String engineNo);
    void sendCarIllega(String HPHM, String engineNo, String VIN);
    void onCitySuccess(JuHeResultModel<RulesRegulations> model);
    void onCarSuccess(JuHeResultModel<IllegalDetails> model);

}
