/*
 * Card screen whose manage button raises a bottom popup with delete and cancel options.
 * onCreateView reads the CARD_INFO extra and builds the popup once. onClick shows the popup at the
 * bottom of the window when it is not already showing, and back closes the activity. Cancel
 * dismisses the popup.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardListModel;

public class CardDelete extends BaseActivity {

    private TextView name;
    private TextView card;
    private TextView delete,cancle;
    private PopupWindow popupWindow;
    private CardListModel mCardListModel;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mCardListModel = (CardListModel) getIntent().getSerializableExtra("CARD_INFO");

        // Built here so the popup exists once the screen is created; onClick calls popupWindow
        // directly.
        initControls();
    }

    @Override
    protected void onInit() {
        name = (TextView) findViewById(R.id.name);
        card = (TextView) findViewById(R.id.card);
        if (mCardListModel != null) {
        }
    }

    private void initControls() {
        WindowManager m = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        int menuheight = d.getHeight();
        final View pop = LayoutInflater.from(this).inflate(
                R.layout.card_delete_pop, null);

        // Full width and content height, built from card_delete_pop inflated without a parent.
        popupWindow = new PopupWindow(pop, WindowManager.
                LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true); // 菜单（PopWindow）获取焦点


        // A background drawable is set so that, with outside touch enabled, tapping outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        delete = (TextView)pop.findViewById(R.id.delete);
        cancle = (TextView)pop.findViewById(R.id.cancle);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }



    @OnClick({R.id.back, R.id.manege})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.manege:{
                // Checking isShowing keeps a second tap from showing the popup again while it is
                // already open.
                if(!popupWindow.isShowing()){
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,0);
                }

            }


            break;

            default:
                break;
        }
    }
    @Override
    protected int getRootViewId() {
        return R.layout.delete_card;
    }
}
