/*
 * Reads a whole asset file into a String.
 */
package com.hg.superflight.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * assets 读取
 */
public class AssetsUtils {

    /**
     * 把 assets 下的 fileName 按 UTF-8 读成文字，读不到时返回 ""
     */
    public static String readStringFromAssets(Context context, String fileName) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream. Decoding
            // happens once at the end, so a UTF-8 character split across two chunks stays whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, such as a missing file, so callers cannot tell it
        // apart from an empty file.
        return "";
    }
}
