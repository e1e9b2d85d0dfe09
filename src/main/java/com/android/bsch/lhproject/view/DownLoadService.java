/*
 * A started service that enqueues one DownloadManager request and waits for the system's
 * download-complete broadcast. onCreate gets the manager and registers the receiver, and
 * onStartCommand enqueues the request and keeps its id. The receiver matches each completion
 * against that id, opens the installer on the finished file, and stops the service; onDestroy
 * unregisters the receiver.
 */
package com.android.bsch.lhproject.view;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Downloads the new APK named by the "downloadurl" extra through the system DownloadManager (its
 * notification shows the progress) and, once it is complete, opens the package installer on it.
 */
public class DownLoadService extends Service {
    private DownloadManager manager;
    /**
     * -1 means nothing is enqueued yet; any other value makes later start commands be ignored.
     */
    private long downloadId = -1;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default -2 equals neither a real id nor the -1 sentinel, so broadcasts for other
            // downloads, or broadcasts without the extra, are skipped.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) != downloadId) {
                return;
            }
            // This is null when the download did not succeed; then no installer opens, but the
            // service still stops.
            Uri apk = manager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is required to start an activity from a service; the read grant lets
                // the installer open the downloaded content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getStringExtra("downloadurl") : null;
        if (downloadId != -1) {
            // Dropping extra starts keeps a single id for the receiver to match.
            return START_NOT_STICKY; // one download at a time
        }
        if (TextUtils.isEmpty(url) || manager == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // The file is written under a fixed name in the app's own external Downloads folder.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = manager.enqueue(request);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }
}
