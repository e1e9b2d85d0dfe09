// one goods line sent as JSON to place an order
package com.android.bsch.lhproject.model;

/**
 * Every field has a setter and none has a getter, so its values can be read only by code that
 * inspects the fields directly, such as a JSON serializer.
 */
public class SubmitOrder {
    private String id;
    private String quantity;
    /**
     * Every value is a string, so even a count like quantity is set as text, for example "2".
     */
    private String again;
    private String if_up;
    private String notice;
    private String user_id;
    public void setId(String id) { this.id = id; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setAgain(String again) { this.again = again; }
    public void setIf_up(String if_up) { this.if_up = if_up; }
    public void setNotice(String notice) { this.notice = notice; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
}
