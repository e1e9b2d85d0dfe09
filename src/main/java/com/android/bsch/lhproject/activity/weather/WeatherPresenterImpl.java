/*
 * Connects the view and the model: onWeather forwards the area to a WeatherModelImpl, and
 * onSuccessWeather sends the model's response back to the view. The constructor builds that model
 * with this presenter as its callback, so each presenter owns one model.
 */
package com.android.bsch.lhproject.activity.weather;

import android.content.Context;
import android.util.Log;

import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;

public class WeatherPresenterImpl implements WeatherPresenter {

    private WeatherView weatherView;

    private WeatherModel weatherModel;

    private Context context;

    public WeatherPresenterImpl(Context context, WeatherView weatherView) {
        this.context = context;
        this.weatherView = weatherView;
        weatherModel = new WeatherModelImpl(context,this);
    }

    @Override
    public void onWeather(String area) {
        // Requests are not tracked or cancelled. When two requests overlap, each response is
        // rendered, and the one that arrives last stays on screen.
        weatherModel.getWeather(area);
    }

    /**
     * Catches every exception from the view, including the checked one WeatherView declares. A
     * failed render is logged.
     */
    @Override
    public void onSuccessWeather(JuHeResultModel<ShowapiResBody> juHeResultModel) {
        try {
            weatherView.onSuccessWeather(juHeResultModel);
        } catch (Exception e) {
            Log.e("WeatherPresenterImpl", "Failed to render weather result", e);
        }
    }
}
