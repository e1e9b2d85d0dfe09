// EventBus event: the order at position was paid (PaymentActivity -> MyOrderActivity)
package com.android.bsch.lhproject.model;

public class OrderEvent {
    private int position;
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
