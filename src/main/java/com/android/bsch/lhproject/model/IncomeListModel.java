// element of an income (balance) detail list; shown by IncomeDetailsListAdapter
package com.android.bsch.lhproject.model;

/**
 * One income list entry with id, type, note, amount, myamount and add time, all strings. Amount
 * and myamount are separate fields, so callers choose which one to show and parse it themselves.
 */
public class IncomeListModel {
    private String id;
    private String type;
    private String note;
    private String amount;
    private String myamount;
    private String add_time;
    public String getId() { return id; }
    public String getType() { return type; }
    public String getNote() { return note; }
    public String getAmount() { return amount; }
    public String getMyamount() { return myamount; }
    public String getAdd_time() { return add_time; }
}
