/*
 * Shows two fixed Chinese-text notices built with CustomDialog.Builder; in the bound-plate notice,
 * each button dismisses the dialog and then starts its screen through open, which packs the same
 * two extras for both screens.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.bsch.lhproject.activity.usermodular.VehicleAppealActivity;
import com.android.bsch.lhproject.activity.usermodular.VehicleTransferActivity;
import com.android.bsch.lhproject.model.CarIdModel;

/**
 * Ready-made notices shared by several screens.
 */
public class DialogUtils {

    /**
     * The plate is bound to another account: offers a transfer ("申请过户") or an appeal
     * ("申诉"); both screens get the server's car record under "car_id" and the plate under
     * "mCardId".
     */
    public static void hasBeenBoundDialog(final Context context, final CarIdModel info, final String carNum) {
        // Appeal is the positive (left) button and transfer the negative (right) one. There is no
        // setCanael call, so both buttons show and back or an outside tap closes the dialog.
        new CustomDialog.Builder(context)
                .setTitle("温馨提示！")
                .setMessage("车辆" + carNum + "已被其他账号绑定，您可以申请过户或进行申诉")
                .setPositiveButton("申诉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A listener replaces the builder's default close, so the dialog has to be
                        // dismissed here before the next screen opens.
                        dialog.dismiss();
                        open(context, VehicleAppealActivity.class, info, carNum);
                    }
                })
                .setNegativeButton("申请过户", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        open(context, VehicleTransferActivity.class, info, carNum);
                    }
                }).build().show();
    }

    private static void open(Context context, Class<?> screen, CarIdModel info, String carNum) {
        Intent intent = new Intent(context, screen);
        // Both target screens receive these same two keys, so a key renamed here must also change
        // where those screens read it.
        intent.putExtra("car_id", info);
        intent.putExtra("mCardId", carNum);
        // Started without extra intent flags, so context should be an Activity; the dialog also
        // needs one to show.
        context.startActivity(intent);
    }

    /**
     * The gift exchange went through.
     */
    public static void receiveGifts(Context context) {
        // Only a negative button with no listener, so a tap simply closes the dialog.
        new CustomDialog.Builder(context)
                .setTitle("兑换成功")
                .setMessage("礼品兑换成功，我们会尽快为您发货")
                .setNegativeButton("我知道了", null)
                .build().show();
    }
}
