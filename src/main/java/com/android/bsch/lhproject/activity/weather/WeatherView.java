/*
 * View contract for the weather screen: it receives a located city and a weather response to
 * render.
 */
package com.android.bsch.lhproject.activity.weather;

import com.android.bsch.lhproject.base.BaseView;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;

public interface WeatherView extends BaseView {

    void onLocation(String city);

    /**
     * Rendering may throw any exception, so every caller must catch it, as WeatherPresenterImpl
     * does.
     */
    void onSuccessWeather(JuHeResultModel<ShowapiResBody> areaModelJuHeResultModel) throws Exception;

}
