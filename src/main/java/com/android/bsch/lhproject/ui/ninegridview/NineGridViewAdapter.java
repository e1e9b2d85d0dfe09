package com.android.bsch.lhproject.ui.ninegridview;

import android.content.Context;

import java.util.List;

/**
 * What a NineGridView shows: the pictures, and what a tap on one of them does (nothing here;
 * NineGridViewClickAdapter decides).
 */
public class NineGridViewAdapter {
    protected Context context;
    protected List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
