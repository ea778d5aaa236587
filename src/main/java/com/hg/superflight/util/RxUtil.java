/*
 * Validates mobile numbers, digit-only text and resident ID numbers with regular expressions, and
 * adds a checksum test for 18-digit IDs.
 */
package com.hg.superflight.util;

import java.util.regex.Pattern;

/**
 * 输入校验（正则）
 */
public class RxUtil {

    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /**
     * A 15-digit ID is eight digits not starting with 0, a month 01 to 12, a day 01 to 31 (not
     * checked against the month), and three more digits.
     */
    private static final String REGEX_ID_15 = "^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$";
    private static final String REGEX_ID_18 = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$";
    /**
     * These are the weights for the first 17 digits; the weighted sum mod 11 indexes ID_CHECKS.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * 只由数字组成（至少一位）
     */
    public static boolean isAllNumber(String text) {
        return text != null && Pattern.matches("^\\d+$", text);
    }

    /**
     * 身份证号：15 位，或 18 位且末位校验码正确（X 不分大小写）
     */
    public static boolean isID(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (Pattern.matches(REGEX_ID_15, idCard)) {
            return true;
        }
        if (!Pattern.matches(REGEX_ID_18, idCard)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already ensured these 17 are digits. Example: a weighted sum of 167
            // gives 167 % 11 = 2, so the last character must be 'X'.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // toUpperCase lets a final lowercase x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECKS[sum % 11];
    }
}
