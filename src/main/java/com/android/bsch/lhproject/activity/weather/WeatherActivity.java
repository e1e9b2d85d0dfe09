/*
 * Shows current weather and a five-day forecast for one city, picked from a saved preference, from
 * device location, or from a city popup. The presenters are built in onCreateView, and onInit then
 * either requests weather for the saved city or checks permissions and starts location. A location
 * result is handed to a Handler on the main thread, which sets the title, requests weather and
 * stops location. Weather responses come back through WeatherPresenterImpl into onSuccessWeather,
 * which fills the bound views.
 */
package com.android.bsch.lhproject.activity.weather;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.FutureWeatherView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Serves as both the weather view and the location view, so each presenter receives this same
 * instance as its Context and its callback target.
 */
public class WeatherActivity extends BaseActivity implements WeatherView, LocationView {

    @Bind(R.id.background)
    LinearLayout background;
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.weather_wind_speed_img)
    ImageView weatherWindSpeedImg;
    @Bind(R.id.weather_wind_speed_tv)
    TextView weatherWindSpeedTv;
    @Bind(R.id.weather_rainfall_img)
    ImageView weatherRainfallImg;
    @Bind(R.id.weather_rainfall_tv)
    TextView weatherRainfallTv;
    @Bind(R.id.weather_humidity_img)
    ImageView weatherHumidityImg;
    @Bind(R.id.weather_humidity_tv)
    TextView weatherHumidityTv;
    /**
     * The five forecast views each receive one forecast day, f2 to f6, from the response.
     */
    @Bind(R.id.future_2_View)
    FutureWeatherView future2View;
    @Bind(R.id.future_3_View)
    FutureWeatherView future3View;
    @Bind(R.id.future_4_View)
    FutureWeatherView future4View;
    @Bind(R.id.future_5_View)
    FutureWeatherView future5View;
    @Bind(R.id.future_6_View)
    FutureWeatherView future6View;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.temperature_number_img)
    ImageView temperatureNumberImg;
    @Bind(R.id.temperature_number_tv)
    TextView temperatureNumberTv;
    @Bind(R.id.weather_condition_tv)
    TextView weatherConditionTv;
    @Bind(R.id.percent_ralat_lay)
    PercentRelativeLayout percentRalatLay;
    @Bind(R.id.weather_air_quality_tv)
    TextView weatherAirQualityTv;
    @Bind(R.id.kqzl)
    TextView kqzl;

    /**
     * Created in onCreateView and used from onInit, the location handler and the city picker, so
     * those paths need onCreateView to have run first.
     */
    private WeatherPresenter weatherPresenter;
    /**
     * Built lazily on the first tap of the city row and reused on every later tap.
     */
    private CityPopupWindowImpl cityPopupWindow;
    LocationPresenter locationPresenter;
    TextView timeTv;
    TextView temperatureTv;
    /**
     * Written by LocationSuccess before it sends the message, and read by the handler when that
     * message is delivered.
     */
    private BaiduPositioning baiduPositioning;



    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // Both presenters get this activity twice, once as Context and once as the view they
        // report to.
        weatherPresenter = new WeatherPresenterImpl(this, this);
        locationPresenter = new LocationPresenterImpl(this, this);

    }

    @Override
    protected void onInit() {


        // A saved, non-empty city skips location entirely and requests weather straight away.
        String city = SharedPreferenceUtil.getInstance().getUserSharedPre("city");
        if (!(null == city || "".equals(city))) {
            titleTv.setText(city);
            weatherPresenter.onWeather(city);
        } else {
            // With no saved city, location starts only after the permission check in
            // getPersimmions.
            getPersimmions();
        }


    }

    /**
     * Renders a weather response. Any exception thrown here is caught and logged by
     * WeatherPresenterImpl, so a throw partway leaves earlier views updated and later ones stale.
     */
    @Override
    public void onSuccessWeather(JuHeResultModel<ShowapiResBody> juHeResultModel) {
        // Only a ret_code of "0" is rendered. Any other code shows the response's remark and
        // leaves every view as it was.
        if (!"0".equals(juHeResultModel.getShowapi_res_body().getRet_code())) {
            ToastUtils.showToastShort(this, juHeResultModel.getShowapi_res_body().getRemark());
            return;
        }
        // Glide fetches the weather picture asynchronously, so the image may appear after the text
        // fields below are already set.
        Glide.with(getBaseContext()).load(juHeResultModel.getShowapi_res_body().getNow().getWeather_pic()).asBitmap().into(temperatureNumberImg);
        temperatureNumberTv.setText(juHeResultModel.getShowapi_res_body().getNow().getTemperature());

        weatherConditionTv.setText(juHeResultModel.getShowapi_res_body().getNow().getWeather());

        // A null or empty wind power becomes a single space so the trim below gives "" instead of throwing.
        String wind_power;
        if (null!=juHeResultModel.getShowapi_res_body().getNow().getWind_power() && !"".equals(juHeResultModel.getShowapi_res_body().getNow().getWind_power())){
            wind_power=juHeResultModel.getShowapi_res_body().getNow().getWind_power();
        }else {
            wind_power=" ";
        }
        // The last character is dropped, so a four-character wind value shows its first three.
        weatherWindSpeedTv.setText(wind_power.substring(0,wind_power.length()-1));

        // The humidity value is trimmed the same way but without a guard. A null value throws
        // before any forecast or air-quality view is updated, and so does an empty one, because
        // substring gets an end of -1.
        weatherHumidityTv.setText(juHeResultModel.getShowapi_res_body().getNow().getSd().substring(0,juHeResultModel.getShowapi_res_body().getNow().getSd().length()-1));

        // Each forecast day is optional, and a null day leaves its view showing whatever it showed
        // before.
        if (null != juHeResultModel.getShowapi_res_body().getF2()) {
            future2View.setText(juHeResultModel.getShowapi_res_body().getF2());

        }
        if (null != juHeResultModel.getShowapi_res_body().getF3()) {
            future3View.setText(juHeResultModel.getShowapi_res_body().getF3());

        }
        if (null != juHeResultModel.getShowapi_res_body().getF4()) {
            future4View.setText(juHeResultModel.getShowapi_res_body().getF4());

        }
        if (null != juHeResultModel.getShowapi_res_body().getF5()) {
            future5View.setText(juHeResultModel.getShowapi_res_body().getF5());

        }
        if (null != juHeResultModel.getShowapi_res_body().getF6()) {
            future6View.setText(juHeResultModel.getShowapi_res_body().getF6());

        }

        // The rainfall text view is given the PM2.5 value from the air-quality detail.
        weatherRainfallTv.setText(juHeResultModel.getShowapi_res_body().getNow().getAqiDetail().getPm2_5());
        weatherAirQualityTv.setText(juHeResultModel.getShowapi_res_body().getNow().getAqi());
        // The air-quality label is a fixed prefix followed by the quality text.
        kqzl.setText("空气质量：" + juHeResultModel.getShowapi_res_body().getNow().getAqiDetail().getQuality());
    }

    @Override
    public void onDestroyView() {

    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_weather;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes right after the base onCreate, and any code that uses the @Bind fields
        // needs this call to have run first.
        ButterKnife.bind(this);
    }

    @Override
    public void onLocation(String city) {

    }


    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        // Stored on the activity because the message sent below carries no data, so the handler
        // reads the result from here.
        this.baiduPositioning = baiduPositioning;
        // The worker thread only posts a message, so the handler does the view updates and the
        // weather request on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mhandle.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void LocationFail() {
        ToastUtils.showToastShort(this, "定位失败");

    }

    /**
     * The no-argument Handler is tied to the looper of the thread that builds the activity, which
     * is where handleMessage runs.
     */
    public Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // LocationSuccess is the only sender, and it always uses what = 1.
            if (msg.what == 1) {
                // A fix without a city skips the weather request, but location is still stopped
                // below.
                if (baiduPositioning.getCity() != null) {
                    System.out.println("++++++++++++++++++++++++++" + baiduPositioning.getCity());
                    titleTv.setText(baiduPositioning.getCity());
                    weatherPresenter.onWeather(baiduPositioning.getCity());
                }
                // Location is stopped after the first result, whether or not that result carried a
                // city.
                locationPresenter.unlocation();
            }
        }
    };

    private String permissionInfo;
    /**
     * This request code is the one onRequestPermissionsResult matches before it starts location.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // Fine and coarse location are added whenever they are not held, with no rationale
            // check, so they are always requested again.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // Storage and phone state go through addPermission, which adds them to the request
            // only when they are denied and no rationale is due.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // If anything is missing, the request is made and location waits for the result
            // callback. If nothing is missing, location starts now.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                locationPresenter.onlocation();
            }
        } else {
            locationPresenter.onlocation();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {

        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class sees the result first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Location starts when fine location is held after the request, whatever the order of
        // the results.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            // An interrupted request delivers no results
            if (grantResults.length > 0 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Only fine location decides this, so a denied storage or phone-state permission
                // still lets location start.
                locationPresenter.onlocation();
            } else {
                // Also shown when fine location was denied while other requested permissions were
                // granted.
                ToastUtils.showToastShort(this, "未获取到定位权限");
            }
        }
    }

    @OnClick(R.id.city_linear)
    public void onClick() {
        if (cityPopupWindow == null) {
            cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
            cityPopupWindow.setSecondLevel();

        }
        cityPopupWindow.showPopWindow3();
        cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
            @Override
            public void ondistrict(CardModel cardModel) {
                // The picked city updates the title and fetches weather but is not written to the
                // "city" preference that onInit reads.
                titleTv.setText(cardModel.getCity());
                weatherPresenter.onWeather(cardModel.getCity());
            }
        });

    }
}
