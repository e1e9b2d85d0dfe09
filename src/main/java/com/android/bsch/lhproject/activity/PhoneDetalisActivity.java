/*
 * Full-screen image preview. The launching Intent carries the image URL list, the start index as a
 * string, and a Rect, which Preview receives along with the images before starting its scale-up
 * animation. Preview's fh callback closes the activity, and a fade transition is applied when it
 * finishes.
 */
package com.android.bsch.lhproject.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.seeviewpager.Preview;
import com.android.bsch.lhproject.utils.util.QRPhotoUtils;

import java.util.ArrayList;

public class PhoneDetalisActivity extends BaseActivity {

    @Bind(R.id.pre)
    Preview mPreviewLayout;
    private FrameLayout mContentContainer;
    private Rect rect;
    /**
     * The empty list is replaced by the Intent's list in onCreateView.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private int position;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // position arrives as a String extra. parseInt turns "2" into 2, but throws if the extra
        // is missing or not numeric.
        position = Integer.parseInt(this.getIntent().
                getStringExtra("position"));
        // getStringArrayListExtra and getParcelableExtra return null when the caller omitted the
        // extra, and that null goes straight to setData.
        urls = this.getIntent().getStringArrayListExtra("list");
        rect = (Rect) this.getIntent().getParcelableExtra("rect");
        mPreviewLayout.setData(urls, position, rect);
        mPreviewLayout.startScaleUpAnimation();
    }

    @Override
    protected void onInit() {
        mPreviewLayout.setItemk(new Preview.item() {
            @Override
            public void fh() {
              PhoneDetalisActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The fade animations are swapped in only when the activity is really closing, not when
        // another screen merely covers it.
        if(isFinishing()) {
            overridePendingTransition(R.anim.fade_in_disappear, R.anim.fade_out_disappear);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_phone_detalis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate; without a content view, findRequiredView would
        // fail for pre.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Closes the shared QRPhotoUtils instance before the base teardown runs.
        QRPhotoUtils.getInstance().close();
        super.onDestroy();
    }
}
