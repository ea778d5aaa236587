/*
 * Looks up the file path stored in the MediaStore DATA column for a content Uri, reading only the
 * first row.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {


    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        // A null cursor from the resolver gives a null result.
        if (cursor == null) {
            return null;
        }
        String imagePath = null;
        // With no rows, imagePath stays null.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            imagePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return imagePath;
    }
}
