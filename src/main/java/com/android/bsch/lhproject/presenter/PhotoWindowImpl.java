package com.android.bsch.lhproject.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup for adding pictures: "拍照" or "从相册选择".
 * The camera writes into mTmpFile and answers the host activity with request code 100; a
 * missing camera permission is asked for with request code 103 first. The gallery goes through
 * PhotoPickActivity, which answers request code 2 with the whole new selection (the paths given
 * to setmSelectPath plus the new ones, at most maxNum, newest kept) under "select_result".
 */
public class PhotoWindowImpl {
    public static final int REQUEST_PICK = 2;
    public static final int REQUEST_CAMERA = 100;
    public static final int PERMISSION_CAMERA = 103;

    private Window window;
    private Context context;
    private int maxNum = 1;
    private List<String> mSelectPath = new ArrayList<>();
    /**
     * The file the last camera shot is written to; null before the first shot.
     */
    public File mTmpFile;

    public PhotoWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setmSelectPath(List<String> mSelectPath) {
        this.mSelectPath = mSelectPath;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, null, new String[]{"拍照", "从相册选择"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                if (index == 1) {
                    pickImage();
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                } else {
                    showCameraAction();
                }
            }
        });
    }

    public void pickImage() {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_MAX, maxNum);
        intent.putStringArrayListExtra(PhotoPickActivity.EXTRA_SELECTED,
                mSelectPath == null ? new ArrayList<String>() : new ArrayList<>(mSelectPath));
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK);
    }

    public void showCameraAction() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        mTmpFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through the app's FileProvider (res/xml/file_paths), which it may
        // write to for this shot; the clip carries that grant on versions before 21 too.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mTmpFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            // No camera app.
            mTmpFile = null;
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the camera file (after a cancelled shot or when the screen closes).
     */
    public void deleteFlie() {
        if (mTmpFile != null && mTmpFile.exists()) {
            mTmpFile.delete();
        }
        mTmpFile = null;
    }
}
