package com.hg.superflight.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 资源文件下载相关参数，应用启动时由 SuperApplication 初始化。
 */
public class SystemParams {
    /**
     * 下载的文件（安装包、图片）存放的目录：应用私有的外部存储 Download 目录，没有外部存储时用
     * 内部存储的 download 目录。
     */
    private static File downloadDir;

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        downloadDir = dir;
    }

    /**
     * Falls back to initialising here when the Application has not called init yet.
     */
    static File getDownloadDir(Context context) {
        if (downloadDir == null) {
            init(context.getApplicationContext());
        }
        return downloadDir;
    }
}
