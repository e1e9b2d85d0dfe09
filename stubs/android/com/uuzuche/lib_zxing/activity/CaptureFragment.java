// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity), which no registry
// serves. There is no camera here: the fragment shows the scanner layout with its viewing frame and
// a field where the code's text is given; on "确定" the callback gets that text with a QR image of
// it made by zxing core, or onAnalyzeFailed when the field is empty.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Unlike lib_zxing, whose fragment runs the camera preview and decodes what it sees, this stub
     * opens no camera: it shows a text field and a 确定 button over the scanner layout and its
     * frame.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            inflater.inflate(layoutId, root, true);
        }
        root.addView(new Frame(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout entry = new LinearLayout(context);
        entry.setBackgroundColor(Color.WHITE);
        final EditText code = new EditText(context);
        code.setHint("输入二维码内容");
        code.setSingleLine();
        entry.addView(code, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setText("确定");
        entry.addView(ok);
        root.addView(entry, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(code.getText().toString().trim());
            }
        });
        return root;
    }

    private void deliver(String text) {
        if (analyzeCallback == null) {
            return;
        }
        // lib_zxing hands the callback the camera frame it decoded; here the bitmap is a fresh QR
        // code drawn from the typed text, and empty text or an encoding failure goes to
        // onAnalyzeFailed instead.
        Bitmap image = text.isEmpty() ? null : qrImage(text);
        if (image == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(image, text);
        }
    }

    private static Bitmap qrImage(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** The scanner's viewing frame: a square in the middle with the rest dimmed. */
    private static class Frame extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Frame(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int side = Math.min(getWidth(), getHeight()) * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 3;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, getWidth(), top, paint);
            canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
            canvas.drawRect(0, top, left, top + side, paint);
            canvas.drawRect(left + side, top, getWidth(), top + side, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(0xFF00FF00);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
