/*
 * Holds one string field, ident, with a getter and setter.
 */
package com.android.bsch.lhproject.model;

public class CheckHuijiModel {

    String ident;

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }
}
