/*
 * Bridges a Retrofit Callback to the app's ResultModel convention. onResponse treats a status of
 * "success" as a good result and hands it to onSuccess, and sends every other ResultModel to
 * dealError. Transport failures are routed to onError, which is inherited from DefaultSubscriber.
 * The context used for toasts, dialogs and starting activities comes from that base class.
 * dealError shows the server's message in a dialog when one is present and showFailedMessage
 * allows it.
 */
package com.android.bsch.lhproject.net;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnResponseListener<Entity> extends DefaultSubscriber<Entity> implements Callback<Entity> {


    public OnResponseListener(Context context, boolean needLoadingDialog)
    {
        super(context);
    }

    public OnResponseListener(Context context)
    {
        super(context);
    }

    @Override
    public void onResponse(final Call<Entity> call, final Response<Entity> response)
    {
        // A null body, as Retrofit gives for non-2xx responses, goes to onError; a body that
        // is not a ResultModel triggers no callback at all.
        if (response.body() != null)
        {
            if (response.body() instanceof ResultModel)
            {
                ResultModel result = (ResultModel) response.body();
                if ("success".equals(result.getStatus()))
                {
                    // The toast appears only when showSuccessMessage returns true, and its text is
                    // the server's own message.
                    if (showSuccessMessage())
                    {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    onSuccess(response.body());
                }
                else
                {
                    dealError(response.body());
                }
                // 登录失效：清除本地登录信息并回到登录页
                if ("100".equals(result.getErrorCode()))
                {
                    // This check runs after onSuccess or dealError has already been called,
                    // whatever the status. The caller's handler therefore sees the response before
                    // the stored username, password, id and token are blanked.
                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().savePassword("");

                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");


                    Intent intent = new Intent(context, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "out");
                    context.startActivity(intent);
                    System.exit(0);

                }
            }
        }
        else
        {
            onError(new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<Entity> call, Throwable t)
    {
        // Transport failures, such as no connection or a timeout, end up in the same onError path
        // as the null-body case in onResponse.
        onError(t);
    }

    /**
     * @param entity
     * @Description 成功回调
     */
    public abstract void onSuccess(Entity entity);

    protected void dealError(Entity entity)
    {
        // The cast is unchecked, so dealError expects a ResultModel; onResponse calls it only in
        // that case.
        ResultModel result = (ResultModel) entity;
        // Both a null and an empty message skip the dialog, so a failure without text shows
        // nothing here.
        if (result.getMessage() != null && !TextUtils.isEmpty(result.getMessage()) && showFailedMessage()){
            new CustomDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage(result.getMessage())
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

}
