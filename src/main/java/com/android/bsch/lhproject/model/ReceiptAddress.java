// element of info of phone.php?app=userAddrs&act=index (ApiService.postReceiptAddress); passed as extra receiptAddress
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable so it can go into an Intent extra as a whole. id, area and det_address are
 * read-only here, while name, tel, addr, def_addr and existence can be edited.
 */
public class ReceiptAddress implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String area;
    private String addr;
    private String det_address;
    /**
     * def_addr is text, not a boolean, so callers compare its string value; null means it was
     * never set.
     */
    private String def_addr;
    /**
     * A plain boolean that starts false and changes only through setExistence.
     */
    private boolean existence;
    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getArea() { return area; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getDet_address() { return det_address; }
    public String getDef_addr() { return def_addr; }
    public void setDef_addr(String def_addr) { this.def_addr = def_addr; }
    public boolean isExistence() { return existence; }
    public void setExistence(boolean existence) { this.existence = existence; }
}
