/*
 * Pairs a tradesn with an amount, both strings. The amount is never parsed or checked, so callers
 * must convert it before doing arithmetic.
 */
package com.android.bsch.lhproject.model;

public class NewOilDoPayModel {

    String tradesn;
    String amount;

    public String getTradesn() {
        return tradesn;
    }

    public void setTradesn(String tradesn) {
        this.tradesn = tradesn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
