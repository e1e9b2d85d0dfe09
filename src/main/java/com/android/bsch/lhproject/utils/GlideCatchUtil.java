/*
 * Adds up the sizes of all files under Glide's default disk cache folder in the app cache
 * directory, and formats the total with a unit.
 */
package com.android.bsch.lhproject.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/** Size of Glide's picture cache on disk, for the settings screen. */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /** e.g. "0.0B", "512.0KB", "3.25MB". */
    public String getCacheSize(Context context) {
        long size = size(new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR));
        if (size < 1024) {
            // Below 1024 bytes the count is exact, e.g. 1023 gives "1023.0B", while 1536 bytes
            // gives "1.5KB".
            return size + ".0B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal point whatever the device language.
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    /**
     * Recursive sum. A path that does not exist is neither a file nor listable, so it counts as 0.
     */
    private static long size(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }
}
