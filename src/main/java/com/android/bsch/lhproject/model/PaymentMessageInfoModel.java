/*
 * Wraps one package-private status string, read and written through a getter and setter and null
 * until set.
 */
package com.android.bsch.lhproject.model;

public class PaymentMessageInfoModel {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
