// f1..f7 (daily forecast) of the ShowAPI weather body (ShowapiResBody), read by FutureWeatherView
package com.android.bsch.lhproject.model;
public class WeatherDetails {
    private int weekday;
    private String day_weather;
    private String day_weather_pic;
    private String day_air_temperature;
    private String night_air_temperature;
}
