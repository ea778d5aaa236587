/*
 * Opens the system installer once the download manager finishes an Android package.
 * registerBroadcast puts one receiver for download-complete broadcasts on the application context,
 * and unregisterBroadcast removes it. The static receiver field records whether one is registered.
 * removeFile separately deletes the .apk files left in the download directory.
 */
package com.hg.superflight.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 安装包下载：系统 DownloadManager 下载完安装包后打开安装界面；removeFile 清除下载的安装包。
 */
public class DownloadApk {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Registered on the application context, so it outlives no activity and can be removed from
     * whichever screen calls unregisterBroadcast.
     */
    private static BroadcastReceiver receiver;

    public static void registerBroadcast(Context context) {
        // A second call while a receiver is registered returns early, so at most one receiver is
        // live.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // -1 is the fallback when the broadcast carries no download id, and the check
                // below stops there.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                // Only a finished package download opens the installer; other downloads are left alone.
                if (id == -1 || manager == null || !APK_MIME_TYPE.equals(manager.getMimeTypeForDownloadedFile(id))) {
                    return;
                }
                Uri uri = manager.getUriForDownloadedFile(id);
                if (uri == null) {
                    return;
                }
                // NEW_TASK is needed because the context is not an activity; the read grant lets
                // the installer open the content uri.
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, APK_MIME_TYPE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ctx.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Context app = context.getApplicationContext();
        // From Android 13 (TIRAMISU) the flagged form is used; RECEIVER_EXPORTED lets the
        // broadcast sent by the system download service reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterBroadcast(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // Cleared so that a later registerBroadcast registers again instead of returning
            // early.
            receiver = null;
        }
    }

    /**
     * 删除下载目录里的安装包（.apk）。
     */
    public static void removeFile(Context context) {
        File[] files = SystemParams.getDownloadDir(context).listFiles();
        // listFiles returns null when the directory is missing, is not a directory or cannot be
        // read; there is then nothing to remove.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only regular files ending in ".apk" are deleted; subdirectories and other downloads
            // stay.
            if (file.isFile() && file.getName().endsWith(".apk")) {
                file.delete();
            }
        }
    }
}
