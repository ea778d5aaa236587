package com.hg.superflight.comm;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers of the older screens: one Gson, JSON lists, money and date texts, file paths.
 */
public class Constant {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The objects of the array in order; a null array gives an empty list and items that are not
     * objects are left out.
     */
    public static ArrayList<JSONObject> jsonToList(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(object);
                }
            }
        }
        return list;
    }

    /**
     * The number of pages of a paged list: its total over pageSize (the rows a page holds),
     * rounded up. 25 rows at 10 a page give 3.
     */
    public static int pageCount(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }

    /**
     * At most two decimals, trailing zeros dropped: 12.5 gives "12.5", 100.0 gives "100".
     */
    public static String saveNum(double num) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * Always two decimals: 12.5 gives "12.50".
     */
    public static String formatString(double num) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * A millisecond time stamp as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
    }

    /**
     * The file path of a file: or content: uri (content uris are looked up in the media store);
     * null when it cannot be found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * A password is at least 6 characters without white space.
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches("\\S{6,}");
    }
}
