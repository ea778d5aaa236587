/*
 * Picks a cache folder: the given subpath under external storage when it is mounted, or else under
 * the app's cache directory. It creates the folder when missing and reports its absolute path.
 */
package com.hg.superflight.comm;

import android.content.Context;
import android.os.Environment;

import java.io.File;

class FileUtils {
	public File mCacheDir;

	public FileUtils(Context context, String dir) {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();

			mCacheDir = new File(sdCardDir, dir);
		}
		// no external storage mounted, then get it in phone
		else {
			mCacheDir = new File(context.getCacheDir(), dir);
		}

		if (!mCacheDir.exists()) {
			mCacheDir.mkdirs();
		}
	}

	public String getCacheDir() {
		return mCacheDir.getAbsolutePath();
	}
}
