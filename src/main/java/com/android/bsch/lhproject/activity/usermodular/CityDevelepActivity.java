/*
 * Shows the user's development QR code image and lets a long press save it to shared storage.
 * onInit sets the title, loads the image URL stored in user preferences under "erwm_img" with
 * Glide, and installs a long-click listener. After confirmation the listener takes the ImageView's
 * drawing cache, and saveBitmapFile writes it as a JPEG. It then asks the media scanner to index
 * the file and reports the result in a toast.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CityDevelepActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.erwm_img)
    ImageView erwm_img;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_city_develep;
    }

    @Override
    protected void onInit() {
        titleTv.setText("公益使者发展二维码");
        String erwmImgUrl = SharedPreferenceUtil.getInstance().getUserSharedPre("erwm_img");
        System.out.println("+++++++++++++++++++" + erwmImgUrl);
        Glide.with(this)
                .load(erwmImgUrl)
                .asBitmap()
                .placeholder(null).into(erwm_img);
        erwm_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(CityDevelepActivity.this)
                        .setMessage("是否保存图片")
                        .setTitle("")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // What gets saved is the view's rendered drawing cache, as shown
                                // on screen, not the downloaded source file. getDrawingCache()
                                // returns the cache built by the no-argument call.
                                erwm_img.buildDrawingCache(true);
                                erwm_img.buildDrawingCache();
                                Bitmap bitmap = erwm_img.getDrawingCache();
                                saveBitmapFile(bitmap);
                            }
                        })
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                // Returning true consumes the long press so that no click follows it.
                return true;
            }
        });

    }

    /**
     * 保存二维码图片
     */
    public void saveBitmapFile(Bitmap bitmap) {
        File file = new File("/sdcard/erweima/");
        if (!file.exists()) {
            file.mkdir();//目录还不存在，需要新建
        }
        File imageFile = new File("/sdcard/erweima/erweima.jpg");//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // later media rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imageFile);
            intent.setData(uri);
            sendBroadcast(intent);
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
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
}
