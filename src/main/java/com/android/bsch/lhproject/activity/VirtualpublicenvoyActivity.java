/*
 * Shows a QR code image whose address comes from the "ewm_img" intent extra, under a fixed title.
 * Glide loads the image into the bound view with a placeholder, and tapping text_tuic opens a
 * fresh sign-out popup. A static field tracks the latest live instance.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.presenter.SignOutWindowImpl;
import com.bumptech.glide.Glide;

public class VirtualpublicenvoyActivity extends BaseActivity {
    /**
     * Points at the latest instance. It is set in onCreateView and cleared when that instance is destroyed.
     */
    public static VirtualpublicenvoyActivity currentInstance;
    @Bind(R.id.title_tv)
    TextView title_tv;


    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text_tuic)
    TextView text_tuic;


    private String ewm_img;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        currentInstance = this;
        // The extra may be missing, in which case the field stays null. onInit copes with that.
        ewm_img = getIntent().getStringExtra("ewm_img");
    }

    @Override
    protected void onDestroy() {
        // The pointer is cleared only if it still refers to this instance. Destroying an older
        // screen therefore cannot erase the pointer to a newer one.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.account_ncome_details_activity;
    }

    @Override
    protected void onInit() {
        title_tv.setText("公益使者二维码");

        // A null address becomes an empty string. The placeholder drawable stays shown until a
        // bitmap loads, and asBitmap decodes the image as a still bitmap.
        Glide.with(VirtualpublicenvoyActivity.this).load(ewm_img != null ? ewm_img : "").asBitmap().placeholder(R.drawable.forum_default_img).into(img);
    }

    @OnClick({R.id.text_tuic})
    public void OnClick(View v) {
        // A new popup is created on every tap rather than reused.
        SignOutWindowImpl signOutWindow = new SignOutWindowImpl(getWindow(), VirtualpublicenvoyActivity.this);
        signOutWindow.showPopWindow();
    }
}
