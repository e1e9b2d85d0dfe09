/*
 * Holds six java.io.File fields, each behind a plain getter and setter. No file is opened, read or
 * checked for existence here; the object only keeps the references it is given.
 */
package com.android.bsch.lhproject.model;

import java.io.File;

public class MyPhoneModel {
    private File mYingyPhoto;
    private File mKaihuPhoto;
    private File positive_photo;
    private File opposite_photo;
    private File head_photo;
    /**
     * bank_id is a File like the other fields, not a string, so it is set with a File object
     * rather than text.
     */
    private File bank_id;

    public File getBank_id() {
        return bank_id;
    }

    public void setBank_id(File bank_id) {
        this.bank_id = bank_id;
    }

    public File getmYingyPhoto() {
        return mYingyPhoto;
    }

    public void setmYingyPhoto(File mYingyPhoto) {
        this.mYingyPhoto = mYingyPhoto;
    }

    public File getmKaihuPhoto() {
        return mKaihuPhoto;
    }

    public void setmKaihuPhoto(File mKaihuPhoto) {
        this.mKaihuPhoto = mKaihuPhoto;
    }

    public File getPositive_photo() {
        return positive_photo;
    }

    public void setPositive_photo(File positive_photo) {
        this.positive_photo = positive_photo;
    }

    public File getOpposite_photo() {
        return opposite_photo;
    }

    public void setOpposite_photo(File opposite_photo) {
        this.opposite_photo = opposite_photo;
    }

    public File getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(File head_photo) {
        this.head_photo = head_photo;
    }
}
