/*
 * Holds a list position with a cashid and an amount, set together by the constructor and printable
 * through toString.
 */
package com.android.bsch.lhproject.model;

public class GetCashItemRequest {
    private String cashid;
    private String amount;
    private int position;

    /**
     * Takes position first, although that field is declared last.
     */
    public GetCashItemRequest(int position, String cashid, String amount) {
        this.cashid = cashid;
        this.position = position;
        this.amount = amount;
    }

    public String getCashid() {
        return cashid;
    }

    public void setCashid(String cashid) {
        this.cashid = cashid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Builds, for example, GetCashItemRequest{position=2, cashid='7', amount='10.00'}; a null
        // string prints as null inside the quotes.
        return "GetCashItemRequest{" +
                "position=" + position +
                ", cashid='" + cashid + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
