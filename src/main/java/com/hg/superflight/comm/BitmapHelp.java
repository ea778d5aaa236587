/*
 * Returns the image cache folder path for "/super/images". The FileUtils is built on the first
 * call and reused on later calls.
 */
package com.hg.superflight.comm;

import android.content.Context;

public class BitmapHelp {
	//缓存文件管理工具
	private static FileUtils fileUtils;
    String path="";
	private BitmapHelp() {
	}

	/**
	 * 获取Bitmap缓冲的文件夹路径
	 */
	public static String getPath(Context appContext) {
		if (fileUtils == null) {
			fileUtils = new FileUtils(appContext, "/super/images");
		}
		return  fileUtils.getCacheDir();
	}

}
