/*
 * Validates the plate, engine and frame inputs, stores them, and asks the model for violation
 * details; the result is handed straight to the view through onCarSuccess. onCitySuccess trims the
 * stored engine and frame numbers to the trailing lengths that the first rule in a city response
 * requires, then issues the details request again. It reads the fields stored by sendCarIllega, so
 * it relies on that call having succeeded first.
 */
package com.android.bsch.lhproject.activity.caractivity;

import android.content.Context;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.RulesRegulations;
import com.android.bsch.lhproject.utils.ToastUtils;

/**
 * 查询违章p实现类
 */

public class CarIllegalPresenterImpl implements CarIllegalPresenter {
    private Context context;
    private CarIllegalView carIllegalView;
    private CarIllegalModel carIllegalModel;
    /**
     * Together with the next two fields, these are set only when validation passes in
     * sendCarIllega, and read later by onCitySuccess.
     */
    private String hphm;//车牌
    private String engineno;//发动机
    private String classno;//车身架号
    public CarIllegalPresenterImpl(Context context, CarIllegalView carIllegalView) {
        this.context = context;
        this.carIllegalView=carIllegalView;
        // The model gets this presenter as its callback, which ties each presenter to its own
        // model.
        carIllegalModel =new CarIllegalModelImpl(context,this);
    }

    @Override
    public void sendCity(String city,String enginNo,String carCode) {
    }

    @Override
    public void sendCarIllega(String HPHM, String engineNo, String VIN) {
        // Checks run in order: plate, then engine, then frame. The first failure sends one message
        // to the view and no request is made. For example, plate "A1" with engine "12345" reports
        // the engine message, because its length is 5, not 6.
        if(HPHM.length()==0){
            carIllegalView.validationError(context.getResources().getString(R.string.city_hlpm));
        }else if(engineNo.length()!=6){
            carIllegalView.validationError("请输入后6位发动机号");
            return;
        }
        else if(VIN.length()!=6){
            carIllegalView.validationError("请输入车架号最后6位");
            return;
        }else{
            this.hphm=HPHM;
            this.engineno=engineNo;
            this.classno=VIN;
            // The stored values match what is sent here, so a later onCitySuccess trims the same
            // input.
            carIllegalModel.httpCarIllega(HPHM,engineNo,VIN);
        }

    }

    @Override
    public void onCitySuccess(JuHeResultModel<RulesRegulations> model) {

        // The two literal texts act as markers for a field the user need not fill. The four
        // branches cover each combination and send "" in place of a marked field.
        if (!engineno.equals("不用输入发动机号")&&!classno.equals("不用输入车架号")){

            try {
                // This keeps the last getCarEngineLen() characters; for example, "123456" with a
                // length of 4 gives "3456". A required length longer than the input, or an empty
                // data list, throws here, and the catch shows a toast instead of sending.
                String engineno1=engineno.substring(engineno.length()-model.getShowapi_res_body().getData().get(0).getCarEngineLen());//按规则截取发动机号末尾几位
                String classno1=classno.substring(classno.length()-model.getShowapi_res_body().getData().get(0).getCarCodeLen());//按规则截取车架号末尾几位
                carIllegalModel.httpCarIllega(hphm,engineno1,classno1);
            }catch (Exception e){
                ToastUtils.showToastShort(context,"发动机号位数或车架号位数输入不正确");
                return;
            }

        }else if (engineno.equals("不用输入发动机号")&&!classno.equals("不用输入车架号")){

            try {
                // Only the frame number is trimmed here; the engine value goes out as "".
                String classno1=classno.substring(classno.length()-model.getShowapi_res_body().getData().get(0).getCarCodeLen());//按规则截取车架号末尾几位
                carIllegalModel.httpCarIllega(hphm,"",classno1);
            }catch (Exception e){
                ToastUtils.showToastShort(context,"车架号位数输入不正确");
                return;
            }
        }else if (!engineno.equals("不用输入发动机号")&&classno.equals("不用输入车架号")){try {
                String engineno1=engineno.substring(engineno.length()-model.getShowapi_res_body().getData().get(0).getCarEngineLen());//按规则截取发动机号末尾几位
                carIllegalModel.httpCarIllega(hphm,engineno1,"");
            }catch (Exception e){
                ToastUtils.showToastShort(context,"发动机号位数输入不正确");
                return;
            }
        }else if(engineno.equals("不用输入发动机号")&&classno.equals("不用输入车架号")){
            try {
                carIllegalModel.httpCarIllega(hphm,"","");
            }catch (Exception e){
                return;
            }
        }
    }

    @Override
    public void onCarSuccess(JuHeResultModel<IllegalDetails> model) {
        // This is a plain pass-through, because the model already filtered out non-zero ret_code
        // responses.
        carIllegalView.onCarSuccess(model);
    }

}
