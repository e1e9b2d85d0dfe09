/*
 * Sends the two traffic-violation HTTP requests on behalf of the presenter: one for a city's rule
 * data and one for a vehicle's violation details. Each method builds an MD5 signature over its
 * parameter names and values plus the appid and key, then queues an asynchronous call through
 * JuHeApiService. When the response's ret_code is "0", the model goes back to the presenter; any
 * other code only shows the body's msg as a short toast.
 */
package com.android.bsch.lhproject.activity.caractivity;

import android.content.Context;

import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.RulesRegulations;
import com.android.bsch.lhproject.net.juhenet.JuHeApiService;
import com.android.bsch.lhproject.net.juhenet.JuHeOnResponseListener;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.ToastUtils;

/**
 * 违章model接口实现类
 */

public class CarIllegalModelImpl implements CarIllegalModel {

    public Context context;
    /**
     * Callback target for both requests. CarIllegalPresenterImpl passes itself in here, so results
     * return to the presenter that asked for them.
     */
    public CarIllegalPresenter carIllegalPresenter;
    public CarIllegalModelImpl(Context context, CarIllegalPresenter carIllegalPresenter) {
        this.context = context;
        this.carIllegalPresenter = carIllegalPresenter;
    }

    @Override
    public void httpCity(String city) {

        // 请求签名：参数拼接后加 appid 与密钥取 MD5
        String sign = MD5.getMd5Value("preCarNum" + city + "showapi_appid" + "YOUR_SHOWAPI_APPID" + "YOUR_SHOWAPI_SECRET");
        // The signed text pairs each parameter name with its value in the order preCarNum, city,
        // then showapi_appid. The trailing empty argument is not part of that text, so changing
        // what is sent without changing the signed string makes the two disagree.
        JuHeApiService.newInstance().getApiInterface()
                .getJuHeCity("YOUR_SHOWAPI_APPID", sign, city, "")
                .enqueue(new JuHeOnResponseListener<JuHeResultModel<RulesRegulations>>(context) {
                    @Override
                    public void onSuccess(JuHeResultModel<RulesRegulations> model) {
                        // Comparing from the "0" literal means a null ret_code falls into the
                        // toast branch instead of throwing.
                        if ("0".equals(model.getShowapi_res_body().getRet_code())) {
                            carIllegalPresenter.onCitySuccess(model);
                        } else {
                            ToastUtils.showToastShort(context, model.getShowapi_res_body().getMsg());
                        }
                    }
                });

    }

    @Override
    public void httpCarIllega(String HPHM, String engineno, String classno) {

        // 请求签名：参数拼接后加 appid 与密钥取 MD5
        String sign = MD5.getMd5Value("carCode" + classno + "carEngineCode" + engineno + "carNumber"
                + HPHM + "carType" + "02" + "showapi_appid" + "YOUR_SHOWAPI_APPID" + "YOUR_SHOWAPI_SECRET");
        // The car type is fixed at "02" in both the signed text and the request. The signature
        // lists carCode (the frame digits), carEngineCode, carNumber, carType and then the appid,
        // so any new parameter must be added to both.
        JuHeApiService.newInstance().getApiInterface()
                .getell("YOUR_SHOWAPI_APPID", sign, HPHM, engineno, classno, "02")
                .enqueue(new JuHeOnResponseListener<JuHeResultModel<IllegalDetails>>(context) {
                    @Override
                    public void onSuccess(JuHeResultModel<IllegalDetails> model) {
                        // Only ret_code "0" reaches the presenter. A failure never calls the
                        // presenter, so the screen gets no callback beyond the toast.
                        if ("0".equals(model.getShowapi_res_body().getRet_code())) {
                            carIllegalPresenter.onCarSuccess(model);
                        } else {
                            ToastUtils.showToastShort(context, model.getShowapi_res_body().getMsg());
                        }
                    }
                });

    }
}
