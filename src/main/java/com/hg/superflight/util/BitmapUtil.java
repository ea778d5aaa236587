/*
 * Builds the Intents for picking a photo from the album, taking one with the camera and cropping
 * it, and also uploads, saves and decodes images. The camera, crop and upload steps share the
 * single file tempFile: the camera writes it, the crop overwrites it with a 300x300 PNG, and
 * LoaderImage sends whatever it holds at that moment. These calls are meant to run in that order,
 * and a second flow started in the meantime would overwrite the first. saveBitmap and
 * saveImageToGallery write JPEGs to other places, and getSuitableBg decodes a drawable resource at
 * a given size.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hg.superflight.comm.DateSharedPreferences;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类：相册/相机取图、裁剪、保存、上传
 */
public class BitmapUtil {

    /**
     * 相机拍照与裁剪结果共用的临时文件
     */
    public static File tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "superflight_temp.png");

    /**
     * 从相册选图的 Intent
     */
    public static Intent getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 拍照的 Intent，照片写入 tempFile；7.0 起经 FileProvider（authority 为 包名 + ".provider"）
     */
    public static Intent getPicFromCamera(Context context) {
        // The Pictures folder has to exist before another app can write tempFile into it.
        ensureParent();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", tempFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * 裁剪图片的 Intent：1:1，300x300，结果写入 tempFile
     */
    public static Intent startPhotoZoom(Uri uri) {
        ensureParent();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data false keeps the cropped image out of the result Intent; the image is read
        // from tempFile, which EXTRA_OUTPUT points at.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        return intent;
    }

    /**
     * Creates the folder holding tempFile when it is absent; an existing folder is left as it is.
     */
    private static void ensureParent() {
        File parent = tempFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * 把 tempFile 以 multipart（字段 file）上传到 url，带登录 token
     */
    public static void LoaderImage(Context context, String url, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url);
        params.addHeader("api-version", "v1.0");
        // The request sends tempFile as it stands, so tempFile must already hold the picked or
        // cropped image when this runs.
        params.addHeader("authorization-m", DateSharedPreferences.getInstance().getToken(context));
        params.setMultipart(true);
        params.addBodyParameter("file", tempFile);
        x.http().post(params, callback);
    }

    /**
     * 按 JPEG（质量 80）存到应用的外部缓存目录下 name.jpg，返回文件路径；失败返回 ""
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        // Falls back to the internal cache when getExternalCacheDir returns null. A second save
        // with the same name overwrites the earlier file.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name + ".jpg");
        // try-with-resources closes the stream even when writing fails; any IOException ends in
        // the empty-string return below.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存到系统相册目录（Pictures）并通知媒体库扫描
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The current time in milliseconds names each file, so repeated saves do not overwrite
        // each other unless they happen in the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan broadcast lets the gallery list the new file without waiting for a later media
        // scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * 按 width x height 解码资源图片：先按比例采样，再缩放到正好这个大小
     */
    public static Bitmap getSuitableBg(Context context, int width, int height, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            // The sample size doubles while a further halving still covers the target. Example: a
            // 1080x1920 image with a 270x480 target gives 2 (540x960), then 4 (270x480), then
            // stops because 135 < 270, so sample is 4.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        // With no target size, or when decoding failed, the sampled bitmap (or null) comes back
        // without scaling.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The final scale ignores the aspect ratio, so a target of a different shape stretches the
        // image.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
