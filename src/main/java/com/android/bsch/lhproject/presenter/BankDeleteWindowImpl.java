/*
 * Shows a bottom popup with a delete choice and a cancel choice over a host window, and dims that
 * window to half opacity while the popup is open. The view is inflated once and reused. Each
 * showPopWindow call reapplies the popup settings and listeners, and every way of closing the
 * popup restores full opacity. Tapping the delete choice (tv_photo_list) closes the popup and then
 * calls the registered deleteBankSelect, if one is set.
 */
package com.android.bsch.lhproject.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

public class BankDeleteWindowImpl {
    private Window window;
    private Context context;

    private PopupWindow popWindow;                  //popupwindow
    View vPopWindow;
    TextView tv_photo_list, tv_cancel;                       //popupwindow布局的button

    private deleteBankSelect deleteBankSelect;

    public BankDeleteWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;

    }

    /**
     * Callback run when the delete choice is tapped; the popup is already closed by then.
     */
    public interface deleteBankSelect{
        void  deleteBank();
    }

    public void setDeleteBankSelect(deleteBankSelect deleteBankSelect){
       this.deleteBankSelect = deleteBankSelect;
    }

    @SuppressLint("NewApi")
    public void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Only the first call inflates; later calls reuse the same view and TextViews.
        if (popWindow == null) { // 创建一个PopuWidow对象
            vPopWindow = inflater.inflate(R.layout.popowindow_delete_bank, null, false);
            popWindow = new PopupWindow(vPopWindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            tv_photo_list = (TextView) vPopWindow.findViewById(R.id.tv_photo_list);
            tv_cancel = (TextView) vPopWindow.findViewById(R.id.tv_cancel);
        }

        View vParent = new View(context);
        // 设置背景
        popWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // 设置点击menu以外其他地方以及返回键退出
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.PopupAnimation);// 动画效果
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the whole host window; closepopuwindow sets alpha back to 1.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opacity is restored here and again by the dismiss listener; setting 1f twice has
                // no extra effect.
                closepopuwindow();
                popWindow.dismiss();
            }
        });
        //photolist
        tv_photo_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closepopuwindow();
                popWindow.dismiss();
                // With no callback registered, tapping delete only closes the popup.
                if(deleteBankSelect!=null){
                    deleteBankSelect.deleteBank();
                }

            }
        });

        //监听关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Also covers outside taps and the back key, which close the popup without going
            // through either button.
            public void onDismiss() {
                closepopuwindow();
            }
        });
        //出现的位置
        popWindow.showAtLocation(vParent, Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置

    }

    public void closepopuwindow() {
        WindowManager.LayoutParams lp2 = window.getAttributes();
        lp2.alpha = 1f;
        window.setAttributes(lp2);

    }
}
