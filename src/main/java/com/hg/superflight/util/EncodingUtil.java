/*
 * Encodes text as a QR code with ZXing, turns the module matrix into a black-and-white ARGB
 * bitmap, and can paint a scaled logo over its centre.
 */
package com.hg.superflight.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class EncodingUtil {

    /**
     * 生成 width x height 的二维码，logo 不为空时缩放到五分之一宽画在中间
     * （纠错等级 H，遮住中间仍能识别）。内容为空或编码失败时返回 null
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded. Level H keeps enough redundancy
        // for the covered centre, and margin 1 keeps a narrow quiet zone instead of the default
        // one.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: (x, y) sits at y * width + x, which matches the
                // stride of width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // The logo keeps its aspect ratio. On a 500x500 code the logo is 100 wide, so a
            // 200x100 logo becomes 100x50 and is drawn at (200, 225).
            int logoWidth = width / 5;
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            // A code narrower than 5 pixels, or a very wide logo, gives a size of 0, and then no
            // logo is drawn.
            if (logoWidth > 0 && logoHeight > 0) {
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(scaled, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
            }
        }
        return bitmap;
    }
}
