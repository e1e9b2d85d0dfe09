// element of info of phone.php?app=gift&act=lists (ApiService.getReceivespree)
package com.android.bsch.lhproject.model;

/**
 * A read-only entry. image is an object, not a string, and may be null, so guard before reading
 * from it.
 */
public class Receivespree {
    private String id;
    private String name;
    private String specification;
    private Image image;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getSpecification() { return specification; }
    public Image getImage() { return image; }
}
