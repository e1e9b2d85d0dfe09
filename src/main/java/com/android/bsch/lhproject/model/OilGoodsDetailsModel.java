// info of phone.php?app=oil1&act=good (ApiService.good)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Goods detail plus one add-on. Fields id through list_url describe the main goods, and the hike_
 * fields repeat id, type, name, image, discount and tag for the add-on.
 */
public class OilGoodsDetailsModel {
    private String id;
    private String title;
    private String sub_title;
    private String image_url;
    private String price;
    private String max_discount;
    private String tag;
    private String salesVolume;
    /**
     * list_url is a list of Image objects, separate from the single image_url string.
     */
    private List<Image> list_url;
    private String hike_id;
    private String hike_type;
    private String hike_name;
    private String hike_image;
    /**
     * hike is read as a bare string. Any hike_ field that was not filled stays null, so callers
     * test for that before showing the add-on.
     */
    private String hike;
    private String hike_max_discount;
    private String hike_tag;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getSub_title() { return sub_title; }
    public String getImage_url() { return image_url; }
    public String getPrice() { return price; }
    public String getMax_discount() { return max_discount; }
    public String getTag() { return tag; }
    public String getSalesVolume() { return salesVolume; }
    public List<Image> getList_url() { return list_url; }
    public String getHike_id() { return hike_id; }
    public String getHike_type() { return hike_type; }
    public String getHike_name() { return hike_name; }
    public String getHike_image() { return hike_image; }
    public String getHike() { return hike; }
    public String getHike_max_discount() { return hike_max_discount; }
    public String getHike_tag() { return hike_tag; }
}
