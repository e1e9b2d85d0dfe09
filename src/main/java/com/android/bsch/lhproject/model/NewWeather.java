package com.android.bsch.lhproject.model;

// "now" of the ShowAPI weather body (ShowapiResBody.now, call "9-2")
public class NewWeather {
    private String weather_pic;
    private String temperature;
    public String getWeather_pic() { return weather_pic; }
    public String getTemperature() { return temperature; }
}
