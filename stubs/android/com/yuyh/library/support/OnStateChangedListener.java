// Stand-in for yuyh EasyGuide's OnStateChangedListener (com.yuyh.library.support): the guide was
// shown, closed, or a highlighted view was tapped.
package com.yuyh.library.support;

import android.view.View;

public interface OnStateChangedListener {
    void onShow();

    void onDismiss();

    void onHeightlightViewClick(View view);
}
