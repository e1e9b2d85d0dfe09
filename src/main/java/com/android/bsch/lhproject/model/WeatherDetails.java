// f1..f7 (daily forecast) of the ShowAPI weather body (ShowapiResBody)
package com.android.bsch.lhproject.model;

public class WeatherDetails {
}
