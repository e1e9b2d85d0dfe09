/*
 * Describes one gift with seven string fields, each reached only through its own getter and
 * setter.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class PackageGifts implements Serializable {
    private String description;
    private String num;
    /**
     * Two naming styles sit side by side, snake_case for gifts_id and gift_pic and camelCase for
     * giftImageUrl and giftName; each accessor copies its field's spelling, so code that refers to
     * a field by name must use that exact form.
     */
    private String gifts_id;
    /**
     * gift_pic and giftImageUrl are separate fields; setting one leaves the other untouched, so
     * reading only one of them gives null when just the other was filled.
     */
    private String gift_pic;
    private String giftImageUrl;
    private String giftName;
    private String specification;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGifts_id() {
        return gifts_id;
    }

    public void setGifts_id(String gifts_id) {
        this.gifts_id = gifts_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
