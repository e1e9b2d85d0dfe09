package com.android.bsch.lhproject.ui.seeviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture viewer as the whole content of a screen (declared in its layout): when it has
 * shrunk back it calls item.fh(), which closes the screen.
 */
public class Preview extends PreviewLayout {
    private item itemk;

    public interface item {
        void fh();
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemk(item itemk) {
        this.itemk = itemk;
    }

    @Override
    protected void onClosed() {
        if (itemk != null) {
            itemk.fh();
        }
    }
}
