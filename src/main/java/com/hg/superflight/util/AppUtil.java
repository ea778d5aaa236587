/*
 * Maps the lowercased Build.MANUFACTURER to a brand enum by substring, counting Honor as Huawei
 * and Redmi as Xiaomi. A null or unmatched maker gives OTHER.
 */
package com.hg.superflight.util;

import android.os.Build;

/**
 * 应用/设备信息
 */
public class AppUtil {

    public enum PhoneType {
        HUAWEI, XIAOMI, OPPO, VIVO, OTHER
    }

    /**
     * 由厂商名判断手机品牌（荣耀算作华为，红米算作小米）
     */
    public static PhoneType getPhoneType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // The checks run in order and contains matches anywhere in the text, so a maker string
        // holding two brand names gets the first match.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return PhoneType.HUAWEI;
        } else if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            return PhoneType.XIAOMI;
        } else if (manufacturer.contains("oppo")) {
            return PhoneType.OPPO;
        } else if (manufacturer.contains("vivo")) {
            return PhoneType.VIVO;
        }
        return PhoneType.OTHER;
    }
}
