package com.android.bsch.lhproject.utils.util;

/**
 * Shared helper of the picture viewer; close() releases it when the viewer screen goes away, and
 * the next getInstance() starts a fresh one.
 */
public class QRPhotoUtils {
    private static QRPhotoUtils instance;

    public static synchronized QRPhotoUtils getInstance() {
        if (instance == null) {
            instance = new QRPhotoUtils();
        }
        return instance;
    }

    public synchronized void close() {
        if (instance == this) {
            instance = null;
        }
    }
}
