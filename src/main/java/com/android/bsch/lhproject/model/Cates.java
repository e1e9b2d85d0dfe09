// element of info of phone.php?app=forum&act=cateList (ApiServiceForForum.getcateList)
package com.android.bsch.lhproject.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: writeToParcel writes id, name and status, and the Parcel constructor reads them back
 * in that same order. Any new field must be added at the same position in both.
 */
public class Cates implements Parcelable {
    private String name;
    private String id;
    private String status;
    /**
     * The constructor is package-private, so outside the package instances come from CREATOR when
     * unparcelling.
     */
    Cates(Parcel in) { id = in.readString(); name = in.readString(); status = in.readString(); }
    public static final Creator<Cates> CREATOR = new Creator<Cates>() {
        public Cates createFromParcel(Parcel in) { return new Cates(in); }
        public Cates[] newArray(int size) { return new Cates[size]; }
    };
    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(id); dest.writeString(name); dest.writeString(status); }
    public String getName() { return name; }
    public String getId() { return id; }
    public String getStatus() { return status; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setStatus(String status) { this.status = status; }
}
