/*
 * Rewrites the text of a money input field so that it keeps a bounded integer part and at most two
 * decimals.
 */
package com.hg.superflight.util;

import android.widget.EditText;

/**
 * 输入框工具类
 */
public class EditTextUtil {

    /**
     * 金额输入：整数部分去掉多余的前导 0 后最多 integerLength 位，小数最多两位；
     * 以 "." 开头时补成 "0."。例如 integerLength 为 6 时 "1234567.891" 改为 "123456.89"。
     * 只在内容需要改时才重设文字，光标移到末尾
     */
    public static void keepTwoDecimals(EditText editText, int integerLength) {
        String text = editText.getText().toString();
        String result = text;
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int point = result.indexOf('.');
        String integer = point >= 0 ? result.substring(0, point) : result;
        // One zero is kept, so "007" becomes "7" and "0" stays "0".
        while (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        if (integer.length() > integerLength) {
            integer = integer.substring(0, integerLength);
        }
        if (point >= 0) {
            // Points after the first are removed, so "1.2.3" keeps decimals "23" and becomes
            // "1.23".
            String decimal = result.substring(point + 1).replace(".", "");
            if (decimal.length() > 2) {
                decimal = decimal.substring(0, 2);
            }
            result = integer + "." + decimal;
        } else {
            result = integer;
        }
        // This check matters inside a TextWatcher: setText fires the watcher again, the second
        // pass finds nothing to change, and the loop stops there.
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }
}
