/*
 * Serializable coupon record in which every field is a String, including amounts, flags and the
 * expiry time, so callers parse and compare values themselves. Two fields, is_default and canUse,
 * start as "0"; the rest start as null. Accessors only store and return values; the class has no
 * validation or derived state, and toString prints most fields for logging.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * 优惠劵
 */

public class Coupon implements Serializable {

    /**
     * id and user_id are strings, so ids must be compared with equals, not ==.
     */
    private String id;
    private String user_id;
    private String type_id;
    private String type;
    private String title;
    private String in_shop;
    private String in_goods;
    private String in_category;
    /**
     * Kept as text; comparing full_amount with amount by value needs parsing first, since as
     * strings "100" sorts before "20".
     */
    private String full_amount;
    private String amount;
    private String single;
    /**
     * A state string; no values are defined or checked in this class.
     */
    private String use_state;
    private String note;
    private String img_url;
    /**
     * Stored as text in whatever format it arrives; nothing here parses it or compares it with the
     * current time.
     */
    private String expiry_time;
    private String backImage_url;

    public String getBackImage_url() {
        return backImage_url;
    }

    public void setBackImage_url(String backImage_url) {
        this.backImage_url = backImage_url;
    }

    public String getType_en() {
        return type_en;
    }

    public void setType_en(String type_en) {
        this.type_en = type_en;
    }

    /**
     * Declared among the accessors rather than with the other fields; its position has no effect
     * on behaviour.
     */
    private String type_en;

    /**
     * Package-private with a "0" default, so a newly constructed Coupon reports "0" rather than
     * null until it is set.
     */
    String is_default = "0";

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    /**
     * Same "0" default as is_default; getCanUse returns "0" for any coupon never assigned a value.
     */
    String canUse = "0";
    /**
     * Stored as a string, with no meaning given to it in this class.
     */
    private String mutex;

    public String getMutex() {
        return mutex;
    }

    public void setMutex(String mutex) {
        this.mutex = mutex;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIn_shop() {
        return in_shop;
    }

    public void setIn_shop(String in_shop) {
        this.in_shop = in_shop;
    }

    public String getIn_goods() {
        return in_goods;
    }

    public void setIn_goods(String in_goods) {
        this.in_goods = in_goods;
    }

    public String getIn_category() {
        return in_category;
    }

    public void setIn_category(String in_category) {
        this.in_category = in_category;
    }

    public String getFull_amount() {
        return full_amount;
    }

    public void setFull_amount(String full_amount) {
        this.full_amount = full_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getUse_state() {
        return use_state;
    }

    public void setUse_state(String use_state) {
        this.use_state = use_state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return "Coupon{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", type_id='" + type_id + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", in_shop='" + in_shop + '\'' +
                ", in_goods='" + in_goods + '\'' +
                ", in_category='" + in_category + '\'' +
                ", full_amount='" + full_amount + '\'' +
                ", amount='" + amount + '\'' +
                ", single='" + single + '\'' +
                ", use_state='" + use_state + '\'' +
                ", note='" + note + '\'' +
                ", img_url='" + img_url + '\'' +
                ", expiry_time='" + expiry_time + '\'' +
                ", is_default='" + is_default + '\'' +
                ", canUse='" + canUse + '\'' +
                '}';
    }
}
