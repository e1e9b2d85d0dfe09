/*
 * Holds one fuel subsidy coupon as returned in the paged list and chosen in OilSubsidyActivity,
 * together with its Oiltype entries, each with a name and a subsidy price. It is Serializable, so
 * a list of selections can be put into an Intent bundle. Oiltype is a non-static inner class, so
 * each instance carries a reference to its enclosing OilSubsidyModel and is serialized along with
 * it. That works only because the outer class is Serializable too.
 */
package com.android.bsch.lhproject.activity.oil;

import java.io.Serializable;
import java.util.List;

public class OilSubsidyModel implements Serializable {

    String id;
    String user_id;
    String type;
    String status;
    String vouch_gifprom;
    String add_time;
    String invalid_time;
    String img_url;
    private List<Oiltype> oiltype;
    /**
     * Starts as "0" rather than null, so equals checks on it don't throw when the data leaves it
     * out.
     */
    String is_default = "0";
    /**
     * Starts as "0" for the same reason, so it is never null before a value is set.
     */
    String canUse = "0";

    public List<Oiltype> getOiltype() {
        return oiltype;
    }

    public void setOiltype(List<Oiltype> oiltype) {
        this.oiltype = oiltype;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }
    /**
     * OilSubsidyActivity's confirm callback compares coupons by this id.
     */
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVouch_gifprom() {
        return vouch_gifprom;
    }

    public void setVouch_gifprom(String vouch_gifprom) {
        this.vouch_gifprom = vouch_gifprom;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Used by the activity's System.out logging; nested Oiltype entries print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "OilSubsidyModel{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", vouch_gifprom='" + vouch_gifprom + '\'' +
                ", add_time='" + add_time + '\'' +
                ", invalid_time='" + invalid_time + '\'' +
                ", img_url='" + img_url + '\'' +
                ", is_default='" + is_default + '\'' +
                ", canUse='" + canUse + '\'' +
                ", oiltypeList=" + oiltype +
                '}';
    }

    /**
     * Being a non-static inner class, it can only be created through an enclosing OilSubsidyModel
     * instance.
     */
    public class Oiltype implements Serializable{
        String name;
        String subsidy_price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public void setSubsidy_price(String subsidy_price) {
            this.subsidy_price = subsidy_price;
        }

        @Override
        public String toString() {
            return "oiltype{" +
                    "name='" + name + '\'' +
                    ", subsidy_price='" + subsidy_price + '\'' +
                    '}';
        }
    }
}
