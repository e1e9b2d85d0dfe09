/*
 * Luban's callbacks: onStart first, then either onSuccess or onError.
 */
package com.android.bsch.lhproject.utils.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
