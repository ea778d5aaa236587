/*
 * Provides two small file helpers: one cuts the last path segment from a URL and the other returns
 * the external storage root path.
 */
package com.hg.superflight.util;

import android.os.Environment;
import android.text.TextUtils;

public class FileUtils {


    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(Math.max(0, url.lastIndexOf("/")));
    }

    //getExternalStorageDirectory 取得外部储存装置（通常是SD卡）的存取路径
    public static String getSdRootPath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
