/*
 * Presenter contract: onWeather starts a request for an area, and onSuccessWeather receives the
 * parsed response.
 */
package com.android.bsch.lhproject.activity.weather;

import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;

public interface WeatherPresenter {

    void onWeather(String area);

    //天气预报请求成功
    void onSuccessWeather(JuHeResultModel<ShowapiResBody> juHeResultModel);

}
