/*
 * Contract for starting a weather request for an area; the result comes back later through a
 * callback, not as a return value.
 */
package com.android.bsch.lhproject.activity.weather;

public interface WeatherModel {

    void getWeather(String areaCode);

}
