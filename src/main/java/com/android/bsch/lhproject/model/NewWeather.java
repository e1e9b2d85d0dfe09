// "now" of the ShowAPI weather body (ShowapiResBody.now, call "9-2")
package com.android.bsch.lhproject.model;

/**
 * Current conditions as text. temperature, sd and aqi are strings, so a value such as "23" must be
 * parsed before comparing.
 */
public class NewWeather {
    private String weather;
    private String weather_pic;
    private String temperature;
    private String wind_power;
    private String sd;
    private String aqi;
    private AqiDetail aqiDetail;
    public String getWeather() { return weather; }
    public String getWeather_pic() { return weather_pic; }
    public String getTemperature() { return temperature; }
    public String getWind_power() { return wind_power; }
    public String getSd() { return sd; }
    public String getAqi() { return aqi; }
    public AqiDetail getAqiDetail() { return aqiDetail; }
    /**
     * AqiDetail is nested, so pm2_5 and quality sit one level down. aqiDetail is null when it is
     * never assigned, so read it behind a null check.
     */
    public static class AqiDetail {
        private String pm2_5;
        private String quality;
        public String getPm2_5() { return pm2_5; }
        public String getQuality() { return quality; }
    }
}
