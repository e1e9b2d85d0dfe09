// info of phone.php?app=user&act=upload (ApiService.putHeadImg); also an image of forum posts and comments
package com.android.bsch.lhproject.model;

/**
 * Holds an image id and two address fields side by side. Only image_id, width and height can be
 * set after the object exists.
 */
public class Picparams {
    private String image_id;
    private String imgurl;
    private String url;
    /**
     * width and height default to 0 when never set. Check for 0 before using them as a ratio; for
     * example, 300 wide by 0 high would divide by zero.
     */
    private int width;
    private int height;
    public String getImage_id() { return image_id; }
    public void setImage_id(String image_id) { this.image_id = image_id; }
    public String getImgurl() { return imgurl; }
    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
