/*
 * Immutable holder for a payment result's status code, message and extra data, filled once by the
 * constructor or the equivalent create factory and read through getters.
 */
package com.android.bsch.lhproject.event;

public class WXPayEvent {
    private final int status;
    private final String msg;
    private final String extData;

    public WXPayEvent(int status, String msg, String extData) {
        this.status = status;
        this.msg = msg;
        this.extData = extData;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtData() {
        return extData;
    }

    public static WXPayEvent create(int status, String msg, String extData) {
        return new WXPayEvent(status, msg, extData);
    }
}
