/*
 * Callbacks for the completion, decoded result and QR check of a photo.
 */
package com.android.bsch.lhproject.interfaces;

import com.google.zxing.Result;

/**
 * 解析二维码当前接口
 */

public interface IQRPhotoResult {
    void PostExecute();
    void QRResult(Result result);
    void IsQR(Boolean result);
}
