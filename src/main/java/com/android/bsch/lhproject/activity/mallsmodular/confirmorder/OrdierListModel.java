// built by ConfirmOrderActivity: one shop group of the order being confirmed (not a server reply)
package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

import com.android.bsch.lhproject.model.MemberOne;
import com.android.bsch.lhproject.model.OrderListmodel;
import java.util.List;

/**
 * One shop group of an order being confirmed: its order lines, a type, a MemberOne and a time, all
 * set through setters by the screen that builds it.
 */
public class OrdierListModel {
    private List<OrderListmodel> listmodels;
    private String type;
    private MemberOne memberOne;
    private String add_time;
    /**
     * Returns the list reference itself, or null until setListmodels has been called.
     */
    public List<OrderListmodel> getListmodels() { return listmodels; }
    public String getType() { return type; }
    public MemberOne getMemberOne() { return memberOne; }
    public void setListmodels(List<OrderListmodel> listmodels) { this.listmodels = listmodels; }
    public void setMemberOne(MemberOne memberOne) { this.memberOne = memberOne; }
    public void setType(String type) { this.type = type; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
}
