/*
 * Builds a vertical column of a week label, a 32 dp picture, a weather label and a temperature
 * label, all filled by setText. setText turns the model into a Gson JSON tree and reads each field
 * by its serialized name, so it depends on how WeatherDetails serializes rather than on its
 * getters.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.model.WeatherDetails;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One forecast day of the weather page: week day, weather picture, weather and the night / day
 * temperatures. The day is read by the ShowAPI field names of WeatherDetails (weekday,
 * day_weather_pic, day_weather, night_air_temperature, day_air_temperature); a field the
 * model does not hold shows as "--".
 */
public class FutureWeatherView extends LinearLayout {
    /**
     * Index 0 is empty so the numbers 1 to 7 map straight to 周一 through 周日; for example "3" gives
     * 周三.
     */
    private static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final TextView week, weather, temperature;
    private final ImageView picture;

    public FutureWeatherView(Context context) {
        this(context, null);
    }

    public FutureWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Views are added in call order, which sets the top-to-bottom order: week, picture,
        // weather, temperature.
        week = label(context);
        picture = new ImageView(context);
        // 32 dp in pixels; at density 3.0 this is 96 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(picture, new LayoutParams(size, size));
        weather = label(context);
        temperature = label(context);
    }

    private TextView label(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        t.setText("--");
        addView(t);
        return t;
    }

    public void setText(WeatherDetails details) {
        JsonObject o = new Gson().toJsonTree(details).getAsJsonObject();
        String w = field(o, "weekday");
        try {
            // Non-numeric text such as "--" throws NumberFormatException, and a number outside 0
            // to 7 throws ArrayIndexOutOfBoundsException. Both are caught, so the raw value is
            // shown; "0" gives an empty label.
            w = WEEK[Integer.parseInt(w)];
        } catch (RuntimeException e) {
            // keeps the value as sent
        }
        week.setText(w);
        weather.setText(field(o, "day_weather"));
        // For example, night 12 and day 20 give "12~20℃"; with both fields missing it shows
        // "--~--℃".
        temperature.setText(field(o, "night_air_temperature") + "~" + field(o, "day_air_temperature") + "℃");
        String pic = field(o, "day_weather_pic");
        // With no picture field, nothing is loaded and the ImageView keeps whatever it showed
        // before.
        if (!"--".equals(pic)) {
            Glide.with(getContext().getApplicationContext()).load(pic).into(picture);
        }
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // getAsString reads primitive values; an object or array under the name would throw
        // instead of giving "--".
        return e == null || e.isJsonNull() ? "--" : e.getAsString();
    }
}
