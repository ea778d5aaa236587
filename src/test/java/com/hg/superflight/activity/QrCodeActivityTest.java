/*
 * Checks QrCodeActivity for a logged-in member: the name line shows the mobile, and the code image
 * gets a drawable. Pressing share then saves an image, and the newest file in the DCIM Camera
 * folder must begin with the PNG signature.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    @Test
    public void showsTheMembersCodeAndDownloadsTheServersImage() throws Exception {
        TestSupport.logIn("13070000071", "pass1234");
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertEquals("13070000071", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // The image arrives after loading, so the test waits for a drawable rather than reading it
        // right away.
        TestSupport.await(() -> code.getDrawable() != null);

        qr.findViewById(R.id.bu_shareIt).performClick();
        TestSupport.await(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        // Every PNG file starts with byte 0x89 followed by ASCII PNG. Comparing the first four
        // bytes therefore checks the format without decoding the image.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertArrayEquals(png, Arrays.copyOf(Files.readAllBytes(saved[saved.length - 1].toPath()), 4));
    }
}
