package com.android.bsch.lhproject.activity.weather;

import android.content.Context;

import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;

public class WeatherPresenterImpl implements WeatherPresenter {

    private WeatherView weatherView;

    private WeatherModel weatherModel;

    private Context context;

    /**
     * Creates its model with itself as callback, so results come back to onSuccessWeather.
     */
    public WeatherPresenterImpl(Context context, WeatherView weatherView) {
        this.context = context;
        this.weatherView = weatherView;
        weatherModel = new WeatherModelImpl(context,this);
    }

    @Override
    public void onWeather(String area) {
        weatherModel.getWeather(area);
    }

    /**
     * Swallows every exception from the view, including the checked one WeatherView declares. A
     * failed render therefore leaves no trace.
     */
    @Override
    public void onSuccessWeather(JuHeResultModel<ShowapiResBody> juHeResultModel) {
        try {
            weatherView.onSuccessWeather(juHeResultModel);
        } catch (Exception e) {
        }
    }
}
