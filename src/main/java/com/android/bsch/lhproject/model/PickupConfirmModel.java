/*
 * Wraps one package-private qrCode string that stays null until setQrCode or same-package code
 * assigns it.
 */
package com.android.bsch.lhproject.model;

public class PickupConfirmModel {
    String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
