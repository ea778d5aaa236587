/*
 * Input checks and app jumps: ID and amount validation, a test for an installed app, and opening a
 * marker in Baidu Map through its URL scheme.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

import java.util.regex.Pattern;

/**
 * 字符串校验及相关跳转
 */
public class StringUtil {

    /**
     * 身份证号校验，同 RxUtil.isID
     */
    public static boolean isId(String idCard) {
        return RxUtil.isID(idCard);
    }

    /**
     * 金额格式：数字，可带一个小数点，小数最多两位，例如 "12"、"12."、"12.34"
     */
    public static boolean isOnlyPointNumber(String number) {
        // At least one digit must come before the point: ".5" fails, "0.5" passes and "1.234"
        // fails.
        return number != null && Pattern.matches("^\\d+(\\.\\d{0,2})?$", number);
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, which becomes false. From Android 11
            // the lookup only sees packages that the manifest makes visible.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开百度地图，在 latLng 处标出 name
     */
    public static void goToBaiDuMap(Context context, LatLng latLng, String name) {
        // The name is URL-encoded so that spaces and Chinese text survive in the query; a null
        // name gives an empty title and content.
        String title = name == null ? "" : Uri.encode(name);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location="
                + latLng.latitude + "," + latLng.longitude + "&title=" + title + "&content=" + title
                + "&src=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles the baidumap scheme, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }

    /**
     * 应用启动时调用一次，不取参数、不用返回值；调用方没有给出它要做的事，这里不做任何事
     */
    public static void getAeField() {
    }
}
