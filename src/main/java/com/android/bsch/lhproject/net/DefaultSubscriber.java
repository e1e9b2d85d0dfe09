package com.android.bsch.lhproject.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Base of the response listeners: the context they report to, the loading dialog (made for an
 * Activity context when needLoadingDialog() allows; subclasses show and dismiss it) and the
 * handling of transport failures.
 */
public abstract class DefaultSubscriber<Entity> {

    protected Context context;
    protected Dialog dialog;

    public DefaultSubscriber(Context context) {
        this.context = context;
        // A dialog can only be made on the main thread.
        if (context instanceof Activity && Looper.myLooper() == Looper.getMainLooper() && needLoadingDialog()) {
            ProgressDialog progress = new ProgressDialog(context);
            progress.setMessage("加载中...");
            dialog = progress;
        }
    }

    protected boolean needLoadingDialog() {
        return true;
    }

    /**
     * Whether the server's message is shown as a toast on success.
     */
    protected boolean showSuccessMessage() {
        return false;
    }

    /**
     * Whether the server's message is shown in a dialog on failure.
     */
    protected boolean showFailedMessage() {
        return true;
    }

    /**
     * The request did not reach the server or its answer could not be read.
     */
    public void onError(Throwable e) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (context != null) {
            Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
}
