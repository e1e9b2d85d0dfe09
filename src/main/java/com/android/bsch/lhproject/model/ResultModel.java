/*
 * Wraps one result: status, message, errorCode and num strings, an info payload whose type is the
 * Data parameter, and also payUrl, a WxPayModel responseData, orderid, tradesn and checkHuiji.
 * Every accessor only stores or returns its field, and nothing is derived or checked.
 */
package com.android.bsch.lhproject.model;

public class ResultModel<Data> extends BaseModel {

    private String status;
    private String message;
    private String errorCode;
    /**
     * Because info is generic, a ResultModel<List<X>> returns List<X> from getInfo with no cast at
     * the call site.
     */
    private Data info;
    private String num;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * payUrl, responseData, orderid and tradesn are package-private, unlike the private fields
     * above, so same-package code can touch them directly.
     */
    String payUrl;

    public WxPayModel getResponseData() {
        return responseData;
    }

    public void setResponseData(WxPayModel responseData) {
        this.responseData = responseData;
    }

    WxPayModel responseData;
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    String orderid;

    public String getTradesn() {
        return tradesn;
    }

    public void setTradesn(String tradesn) {
        this.tradesn = tradesn;
    }

    String tradesn;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCheckHuiji() {
        return checkHuiji;
    }

    public void setCheckHuiji(String checkHuiji) {
        this.checkHuiji = checkHuiji;
    }

    private String checkHuiji;

    public Data getInfo() {
        return info;
    }

    public void setInfo(Data info) {
        this.info = info;
    }

    /**
     * Prints only status, message, errorCode, info, num and checkHuiji, so payUrl, responseData,
     * orderid and tradesn never appear. num is printed without quotes, and a null field shows as
     * the text null.
     */
    @Override
    public String toString() {
        return "ResultModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", info=" + info +
                ", num=" + num +
                ", checkHuiji='" + checkHuiji + '\'' +
                '}';
    }
}
