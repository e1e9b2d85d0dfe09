// element of info of phone.php?app=message&act=messageList and act=socketList (ApiService.getmessageList, getsocketList)
package com.android.bsch.lhproject.net;

import java.io.Serializable;

/**
 * Serializable so a message can be passed whole between screens; a field whose key the response
 * lacks stays null.
 */
public class GetPackModle implements Serializable {
    private String id;
    private String title;
    private String content;
    private String add_time;
    private String status;
    private String type;
    private String deal;
    private String car_id;
    private String shop_id;
    /**
     * form is the only field with a setter, so it alone can be changed after the list is parsed.
     */
    private String form;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getAdd_time() { return add_time; }
    public String getStatus() { return status; }
    public String getType() { return type; }
    public String getDeal() { return deal; }
    public String getCar_id() { return car_id; }
    public String getShop_id() { return shop_id; }
    public String getForm() { return form; }
    /**
     * Overwrites the parsed form value in place on this element.
     */
    public void setForm(String form) { this.form = form; }
}
