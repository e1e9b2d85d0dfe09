/*
 * Carries a single order_id string, stored and returned without checks.
 */
package com.android.bsch.lhproject.model;

public class ConfirmAppointmentModel  {

    String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
