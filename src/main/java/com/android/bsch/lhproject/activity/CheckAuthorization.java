/*
 * Shows a template image and lets the user save it as a JPEG to shared storage. Tapping the small
 * image reveals the ScaleView enlargement, and tapping the enlargement hides it again. submit
 * renders the small ImageView's drawing cache to a Bitmap and passes it to saveBitmapFile.
 * saveBitmapFile writes the file, asks the media scanner to index it and closes the screen when
 * the write succeeds.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.view.image.ScaleView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CheckAuthorization extends BaseActivity {
    @Bind(R.id.shouquan_big)
    ScaleView shouquan_big;
    @Bind(R.id.shouquan)
    ImageView shouquan;
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onInit() {
        titleTv.setText("增票授权委托书模板");
    }

    @OnClick({R.id.shouquan_big, R.id.shouquan, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouquan_big:
                shouquan_big.setVisibility(View.GONE);
                break;
            case R.id.shouquan:
                shouquan_big.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                // buildDrawingCache(true) builds the auto-scaled cache, then buildDrawingCache()
                // builds the unscaled one. getDrawingCache() with no argument returns the unscaled
                // bitmap, and that is what gets saved.
                shouquan.buildDrawingCache(true);
                shouquan.buildDrawingCache();
                Bitmap getCa = shouquan.getDrawingCache();
                saveBitmapFile(getCa);
                break;
        }
    }

    /**
     * Writes bitmap at JPEG quality 100 to one fixed path, so each save overwrites the previous
     * file. mkdir creates only the last directory level, so its parent must already exist for the
     * directory to be made.
     */
    public void saveBitmapFile(Bitmap bitmap) {
        File dir = new File("/sdcard/weituoshu/");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File("/sdcard/weituoshu/weituoshu.jpg");//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //保存相册 开始
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            // The scan request is broadcast only after the stream has been flushed and closed, so
            // the scanner is pointed at a complete file.
            this.sendBroadcast(intent);
            //保存相册 结束
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            // The screen closes only after a successful write; on IOException a failure toast is
            // shown and it stays open.
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.check_authorization;
    }
}
