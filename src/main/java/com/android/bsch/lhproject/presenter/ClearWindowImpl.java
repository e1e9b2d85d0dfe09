package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.Toast;

import com.android.bsch.lhproject.activity.usermodular.SettingActivity;
import com.bumptech.glide.Glide;

/**
 * Confirms and clears the picture cache: Glide's memory cache at once, its disk cache on a
 * worker thread, then the SettingActivity.CLEAR_SUCCESS broadcast so the size label is read again.
 */
public class ClearWindowImpl {
    private Window window;
    private Context context;

    public ClearWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "确定清除图片缓存吗？", new String[]{"清除缓存"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                final Context app = context.getApplicationContext();
                Glide.get(app).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(app).clearDiskCache();
                        app.sendBroadcast(new Intent(SettingActivity.CLEAR_SUCCESS).setPackage(app.getPackageName()));
                    }
                }).start();
                Toast.makeText(context, "缓存已清除", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
