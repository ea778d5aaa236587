package com.hg.superflight.download;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片（如收款二维码）并存入系统相册。
 */
public class DownloadPic {
    private static final String TAG = "DownloadPic";
    /**
     * Message what sent to the caller's handler; the callers test for 1 (success).
     */
    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_FAILED = 2;

    /**
     * Blocks while downloading, so it must run off the main thread. The picture is saved under
     * SystemParams' download directory and then inserted into the gallery; the handler gets
     * what 1 when both steps succeed and what 2 otherwise.
     */
    public static void downloadFile(Context context, String url, Handler handler) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "pic_" + System.currentTimeMillis() + ".png";
            }
            File file = new File(SystemParams.getDownloadDir(context), name);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), name, null);
            if (inserted == null) {
                throw new IOException("Could not insert " + name + " into the gallery");
            }
            handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
        } catch (IOException e) {
            Log.e(TAG, "downloadFile: " + e.getMessage());
            handler.sendEmptyMessage(DOWNLOAD_FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
