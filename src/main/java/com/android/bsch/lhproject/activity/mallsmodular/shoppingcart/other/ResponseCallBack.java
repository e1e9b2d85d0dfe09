/*
 * Single callback that takes a response object and an int type code.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other;

public interface ResponseCallBack {
    void handleResponse(Object obj, int type);
}
