/*
 * Used as a chain: get makes the cache folder, putGear and load set the options, and then getFile
 * or launch runs compress. launch posts the outcome to finish on the main thread, which stores the
 * result and error and sets done. setCompressListener can be called before or after that: it
 * reports at once if done is already set, and otherwise finish reports once a listener is present.
 */
package com.android.bsch.lhproject.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before upload: decoded at most about 1280 px on its long side (gear 3; other
 * gears allow 1920 px), turned upright by its EXIF orientation and saved as JPEG (quality 60) in the
 * app's cache. getFile() does it on the calling thread and throws on failure; launch() does it on a
 * worker thread and reports to the listener on the main thread.
 */
public class Luban {
    /**
     * Gear 3 is the default and the only gear that gives the 1280 px limit; any other number gives
     * 1920.
     */
    private static final int THIRD_GEAR = 3;
    private final File cacheDir;
    private int gear = THIRD_GEAR;
    private File source;
    private OnCompressListener listener;
    private File result;
    private Throwable error;
    /**
     * Set by finish; it tells a late setCompressListener that the outcome is already in.
     */
    private boolean done;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        return new Luban(dir);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban load(File file) {
        this.source = file;
        return this;
    }

    /**
     * An IOException is wrapped in an IllegalStateException; runtime failures pass through
     * unchanged.
     */
    public File getFile() {
        try {
            return compress();
        } catch (IOException e) {
            throw new IllegalStateException("compress failed: " + source, e);
        }
    }

    public Luban launch() {
        // The Handler is bound to the main looper rather than to the calling thread, so results
        // always arrive on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                File f = null;
                Throwable t = null;
                try {
                    f = compress();
                } catch (Throwable e) {
                    t = e;
                }
                final File file = f;
                final Throwable err = t;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(file, err);
                    }
                });
            }
        }.start();
        return this;
    }

    /** Listener for launch(); it is called back on the main thread after this call returns. */
    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        // onStart runs at once on the calling thread, even when the result is already in.
        listener.onStart();
        if (done) {
            report();
        }
        return this;
    }

    private void finish(File file, Throwable err) {
        result = file;
        error = err;
        done = true;
        if (listener != null) {
            report();
        }
    }

    private void report() {
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onSuccess(result);
        }
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        String path = source.getAbsolutePath();
        int maxSide = gear == THIRD_GEAR ? 1280 : 1920;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // The sample size stays a power of two and doubles only while the halved long side would
        // still be at least maxSide. For example, 4000 px at 1280: 4000/2 = 2000 ≥ 1280 gives 2,
        // then 4000/4 = 1000 stops the loop, so the photo decodes at 2000 px.
        while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        // The matrix then scales the rest of the way: 1280/2000 = 0.64 gives 1280 px. A bitmap
        // already within maxSide keeps a scale of 1.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int degrees = rotation(path);
        if (scale < 1f || degrees != 0) {
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // createBitmap may hand back the source itself, so the source is recycled only when a
            // new bitmap came back.
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }
        // Adding part of nanoTime keeps two files made in the same millisecond from getting the
        // same name.
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int rotation(String path) {
        try {
            // Only the three plain rotations count; mirrored orientations and unreadable EXIF data
            // give 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
