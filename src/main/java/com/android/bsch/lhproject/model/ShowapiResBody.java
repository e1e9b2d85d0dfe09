/*
 * Holds one response body: ret_code, remark and time strings, a NewWeather in now, and seven
 * WeatherDetails slots, f1 to f7. Each slot has its own getter and setter and stays null until
 * set, so callers must check it before use.
 */
package com.android.bsch.lhproject.model;

public class ShowapiResBody {

    /**
     * ret_code is a string, so callers compare its text rather than a number.
     */
    private String ret_code;
    private String remark;
    private NewWeather now;
    /**
     * The seven slots are separate fields, not an array, so code that walks them must call getF1
     * to getF7 one by one, and adding an eighth needs a new field and accessor pair.
     */
    private WeatherDetails f1;
    private WeatherDetails f2;
    private WeatherDetails f3;
    private WeatherDetails f4;
    private WeatherDetails f5;
    private WeatherDetails f6;
    private WeatherDetails f7;
    private String        time;


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public NewWeather getNow() {
        return now;
    }

    public void setNow(NewWeather now) {
        this.now = now;
    }

    public WeatherDetails getF1() {
        return f1;
    }

    public void setF1(WeatherDetails f1) {
        this.f1 = f1;
    }

    public WeatherDetails getF2() {
        return f2;
    }

    public void setF2(WeatherDetails f2) {
        this.f2 = f2;
    }

    public WeatherDetails getF3() {
        return f3;
    }

    public void setF3(WeatherDetails f3) {
        this.f3 = f3;
    }

    public WeatherDetails getF4() {
        return f4;
    }

    public void setF4(WeatherDetails f4) {
        this.f4 = f4;
    }

    public WeatherDetails getF5() {
        return f5;
    }

    public void setF5(WeatherDetails f5) {
        this.f5 = f5;
    }

    public WeatherDetails getF6() {
        return f6;
    }

    public void setF6(WeatherDetails f6) {
        this.f6 = f6;
    }

    public WeatherDetails getF7() {
        return f7;
    }

    public void setF7(WeatherDetails f7) {
        this.f7 = f7;
    }
}
