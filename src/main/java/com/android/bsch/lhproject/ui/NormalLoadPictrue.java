package com.android.bsch.lhproject.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture address into an ImageView (through Glide, which downloads off the main thread
 * and ignores a view that has gone).
 */
public class NormalLoadPictrue {

    public void getPicture(String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
    }
}
