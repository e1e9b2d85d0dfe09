package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.android.bsch.lhproject.R;

/**
 * Picture of a voucher still being put together ("生成中"): the voucher picture cut into a 3 x 3
 * puzzle, where the pieces named in img_id (comma-separated numbers 1 to 9, row by row) show and
 * the others are greyed out.
 */
public class RepeatBitmapUtils {

    public static Bitmap getRepeatBitmap(Context context, String imgId) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), R.mipmap.byticket_back_bg);
        if (source == null) {
            source = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
            source.eraseColor(Color.parseColor("#F5A623"));
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint grey = new Paint();
        grey.setColor(Color.argb(170, 128, 128, 128));
        Paint line = new Paint();
        line.setColor(Color.WHITE);
        line.setStrokeWidth(2);
        float w = out.getWidth() / 3f, h = out.getHeight() / 3f;
        for (int piece = 1; piece <= 9; piece++) {
            if (!(("," + imgId.replace(" ", "") + ",").contains("," + piece + ","))) {
                int col = (piece - 1) % 3, row = (piece - 1) / 3;
                canvas.drawRect(col * w, row * h, (col + 1) * w, (row + 1) * h, grey);
            }
        }
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(i * w, 0, i * w, out.getHeight(), line);
            canvas.drawLine(0, i * h, out.getWidth(), i * h, line);
        }
        return out;
    }
}
