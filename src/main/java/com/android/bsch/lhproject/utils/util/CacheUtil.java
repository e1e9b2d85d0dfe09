package com.android.bsch.lhproject.utils.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** Text kept in files under the app's cache folder "CacheUtil", one file per key. */
public class CacheUtil {
    private final File dir;

    private CacheUtil(File dir) {
        this.dir = dir;
    }

    public static CacheUtil get(Context context) {
        File dir = new File(context.getCacheDir(), "CacheUtil");
        dir.mkdirs();
        return new CacheUtil(dir);
    }

    /** Stores value under key, replacing what was there; a failed write is dropped. */
    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())));
            out.write(value.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
