/*
 * Sends a signed weather request for an area to the remote API and passes any successful response
 * to the presenter given at construction. Nothing is returned, because the response arrives later
 * through the enqueued callback.
 */
package com.android.bsch.lhproject.activity.weather;

import android.content.Context;

import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;
import com.android.bsch.lhproject.net.juhenet.JuHeApiService;
import com.android.bsch.lhproject.net.juhenet.JuHeOnResponseListener;
import com.android.bsch.lhproject.utils.MD5;

public class WeatherModelImpl implements WeatherModel {

    private Context context;
    private WeatherPresenter weatherPresenter;
    public WeatherModelImpl(Context context, WeatherPresenter weatherPresenter){
        this.context = context;
        this.weatherPresenter = weatherPresenter;
    }

    @Override
    public void getWeather(String area) {
        // Request signature: parameters followed by the app secret
        String md5ValueAddress = MD5.getMd5Value("area" + area + "needMoreDay1showapi_appid" + "YOUR_SHOWAPI_APPID" +
                "YOUR_SHOWAPI_SECRET");
        // The call is queued asynchronously, and only the success path is overridden here, passing
        // the parsed body to the presenter.
        JuHeApiService.newInstance().getApiInterface()
                .weather("YOUR_SHOWAPI_APPID",md5ValueAddress,area,"1","")
                .enqueue(new JuHeOnResponseListener<JuHeResultModel<ShowapiResBody>>(context) {
            @Override
            public void onSuccess(JuHeResultModel<ShowapiResBody> juHeResultModel) {
                weatherPresenter.onSuccessWeather(juHeResultModel);
            }

        });
    }

}
