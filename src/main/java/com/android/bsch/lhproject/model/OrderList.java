/*
 * Describes one row of an order list: picture, titles, quantity, status and the ids linking the
 * row to goods, promotion and order. All fields are strings kept exactly as set, and toString
 * builds a one-line summary that includes every field except pack_status.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class OrderList implements Serializable{
    /**
     * Compared as text, so the values 1 and 2 from the note must arrive as the strings "1" and
     * "2".
     */
    private String if_up;      //1,2就可以分销转赠推荐
   private String pack_status;    //true 代表有打包
   private String url;     //图片
    private String title;  //商品描述
    private String order_id;
    private String sub_title;
    /**
     * num and partnum are strings, so any arithmetic on quantities needs the caller to parse them
     * and cope with null or non-numeric text.
     */
    private String num;
    private String order_status;
    private String goods_id;
    private String promotion_id;
    private String partnum;

    public String getIf_up() {
        return if_up;
    }

    public void setIf_up(String if_up) {
        this.if_up = if_up;
    }

    public String getPack_status() {
        return pack_status;
    }

    public void setPack_status(String pack_status) {
        this.pack_status = pack_status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPartnum() {
        return partnum;
    }

    public void setPartnum(String partnum) {
        this.partnum = partnum;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes; for a row with only url set to
        // "a.png" the result starts OrderList{url='a.png', if_up='null', title='null'. The order
        // of the pairs follows this concatenation, not the field declarations.
        return "OrderList{" +
                "url='" + url + '\'' +
                ", if_up='" + if_up + '\'' +
                ", title='" + title + '\'' +
                ", order_id='" + order_id + '\'' +
                ", sub_title='" + sub_title + '\'' +              //购买规格
                ", num='" + num + '\'' +
                ", order_status='" + order_status + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", promotion_id='" + promotion_id + '\'' +
                ", partnum='" + partnum + '\'' +
                '}';
    }
}
