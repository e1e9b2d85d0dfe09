/*
 * Wires WeatherActivity's view fields and its city click handler to views found in the source
 * during bind, and clears those fields again in unbind. Each field is filled in two steps:
 * findRequiredView looks the view up by id, and castView converts it to the field's declared type.
 * The quoted description names the field or method, so a failure points at the right member. bind
 * must run before the activity touches any of these fields, and after unbind they are all null
 * again.
 */
package com.android.bsch.lhproject.activity.weather;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

// Generated code from Butter Knife. Do not modify!
public class WeatherActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.weather.WeatherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout without one of these ids stops binding at that
   * lookup with an error naming the field. Fields assigned before that point stay set, and later
   * ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is needed only long enough to cast
    // it or attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    // The view is cast to the type of the field, so a layout element of another type fails here
    // rather than later in the activity.
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
    view = finder.findRequiredView(source, R.id.weather_wind_speed_img, "field 'weatherWindSpeedImg'");
    target.weatherWindSpeedImg = finder.castView(view, R.id.weather_wind_speed_img, "field 'weatherWindSpeedImg'");
    view = finder.findRequiredView(source, R.id.weather_wind_speed_tv, "field 'weatherWindSpeedTv'");
    target.weatherWindSpeedTv = finder.castView(view, R.id.weather_wind_speed_tv, "field 'weatherWindSpeedTv'");
    view = finder.findRequiredView(source, R.id.weather_rainfall_img, "field 'weatherRainfallImg'");
    target.weatherRainfallImg = finder.castView(view, R.id.weather_rainfall_img, "field 'weatherRainfallImg'");
    view = finder.findRequiredView(source, R.id.weather_rainfall_tv, "field 'weatherRainfallTv'");
    target.weatherRainfallTv = finder.castView(view, R.id.weather_rainfall_tv, "field 'weatherRainfallTv'");
    view = finder.findRequiredView(source, R.id.weather_humidity_img, "field 'weatherHumidityImg'");
    target.weatherHumidityImg = finder.castView(view, R.id.weather_humidity_img, "field 'weatherHumidityImg'");
    view = finder.findRequiredView(source, R.id.weather_humidity_tv, "field 'weatherHumidityTv'");
    target.weatherHumidityTv = finder.castView(view, R.id.weather_humidity_tv, "field 'weatherHumidityTv'");
    // Five forecast slots are bound, numbered 2 to 6, one for each forecast day the activity
    // fills.
    view = finder.findRequiredView(source, R.id.future_2_View, "field 'future2View'");
    target.future2View = finder.castView(view, R.id.future_2_View, "field 'future2View'");
    view = finder.findRequiredView(source, R.id.future_3_View, "field 'future3View'");
    target.future3View = finder.castView(view, R.id.future_3_View, "field 'future3View'");
    view = finder.findRequiredView(source, R.id.future_4_View, "field 'future4View'");
    target.future4View = finder.castView(view, R.id.future_4_View, "field 'future4View'");
    view = finder.findRequiredView(source, R.id.future_5_View, "field 'future5View'");
    target.future5View = finder.castView(view, R.id.future_5_View, "field 'future5View'");
    view = finder.findRequiredView(source, R.id.future_6_View, "field 'future6View'");
    target.future6View = finder.castView(view, R.id.future_6_View, "field 'future6View'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.temperature_number_img, "field 'temperatureNumberImg'");
    target.temperatureNumberImg = finder.castView(view, R.id.temperature_number_img, "field 'temperatureNumberImg'");
    view = finder.findRequiredView(source, R.id.temperature_number_tv, "field 'temperatureNumberTv'");
    target.temperatureNumberTv = finder.castView(view, R.id.temperature_number_tv, "field 'temperatureNumberTv'");
    view = finder.findRequiredView(source, R.id.weather_condition_tv, "field 'weatherConditionTv'");
    target.weatherConditionTv = finder.castView(view, R.id.weather_condition_tv, "field 'weatherConditionTv'");
    view = finder.findRequiredView(source, R.id.percent_ralat_lay, "field 'percentRalatLay'");
    target.percentRalatLay = finder.castView(view, R.id.percent_ralat_lay, "field 'percentRalatLay'");
    view = finder.findRequiredView(source, R.id.weather_air_quality_tv, "field 'weatherAirQualityTv'");
    target.weatherAirQualityTv = finder.castView(view, R.id.weather_air_quality_tv, "field 'weatherAirQualityTv'");
    view = finder.findRequiredView(source, R.id.kqzl, "field 'kqzl'");
    target.kqzl = finder.castView(view, R.id.kqzl, "field 'kqzl'");
    // The city row is looked up only to attach the click handler and is not stored on the target,
    // so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.city_linear, "method 'onClick'");
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  /**
   * Every field that bind assigned is nulled in the same order. The click listener stays on the
   * city row and still refers to the target.
   */
  @Override public void unbind(T target) {
    target.background = null;
    target.llBar = null;
    target.weatherWindSpeedImg = null;
    target.weatherWindSpeedTv = null;
    target.weatherRainfallImg = null;
    target.weatherRainfallTv = null;
    target.weatherHumidityImg = null;
    target.weatherHumidityTv = null;
    target.future2View = null;
    target.future3View = null;
    target.future4View = null;
    target.future5View = null;
    target.future6View = null;
    target.titleTv = null;
    target.temperatureNumberImg = null;
    target.temperatureNumberTv = null;
    target.weatherConditionTv = null;
    target.percentRalatLay = null;
    target.weatherAirQualityTv = null;
    target.kqzl = null;
  }
}
