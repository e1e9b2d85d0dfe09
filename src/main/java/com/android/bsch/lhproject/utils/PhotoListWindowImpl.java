package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.view.Window;

import com.android.bsch.lhproject.presenter.PhotoWindowImpl;

/**
 * The picture popup of the multi-picture screens (feedback, forum post): "拍照" answers request
 * code 100 with mTmpFile, the gallery answers request code 2 with the whole selection.
 */
public class PhotoListWindowImpl extends PhotoWindowImpl {

    public PhotoListWindowImpl(Window window, Context context) {
        super(window, context);
    }
}
