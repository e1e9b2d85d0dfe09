/*
 * Retrofit callback for these service calls: it closes the inherited loading dialog when a
 * response arrives, gives a JuHeResultModel body whose showapi_res_code is 0 to the subclass's
 * onSuccess, shows any other code's showapi_res_error in a dialog, and sends transport failures to
 * onError.
 */
package com.android.bsch.lhproject.net.juhenet;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.net.DefaultSubscriber;
import com.android.bsch.lhproject.ui.CustomDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 及 Rxjava Listener
 */
public abstract class JuHeOnResponseListener<Entity> extends DefaultSubscriber<Entity> implements Callback<Entity> {

	/**
	 * Creating the listener is what shows the loading dialog, and only when needLoadingDialog
	 * allows it, so build it right before enqueueing the call.
	 */
	public JuHeOnResponseListener(Context context){
		super(context);
		if (null != dialog && needLoadingDialog()){
			dialog.show();
		}
	}

	@Override
    public void onResponse(Call<Entity> call, Response<Entity> response) {
		if (null != dialog){
			dialog.dismiss();
		}
		// Only JuHeResultModel bodies are dispatched. A non-2xx status, for which Retrofit gives a
		// null body, is passed to onError.
		if (response.body() != null && response.body() instanceof JuHeResultModel){
			if (dialog != null){
				dialog.dismiss();
			}
			JuHeResultModel result = (JuHeResultModel) response.body();
			// A nonzero code goes to dealError instead of onSuccess, even when the HTTP status was
			// 200.
			if (result.getShowapi_res_code() == 0){
              	onSuccess(response.body());
			}else {
				dealError(result.getShowapi_res_error());
			}
		} else if (!response.isSuccessful()) {
			onError(new Exception("HTTP " + response.code() + " " + response.message()));
		}
    }

	@Override
	public void onFailure(Call<Entity> call, Throwable e) {
		onError(e);
	}

	protected void dealError(String errMsg){
		// A null or empty message, or showFailedMessage returning false, shows nothing.
		if (!TextUtils.isEmpty(errMsg) && showFailedMessage()) {
			CustomDialog.Builder builder = new CustomDialog.Builder(context);

			builder.setTitle("温馨提示！").setMessage(errMsg)
					.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					});
			builder.build().show();
		}
	}

	public abstract void onSuccess(Entity entity);
}
