/*
 * Reports a bank transfer with a proof picture against the test server. The wallet is reached
 * through WalletSteps and the form is filled. The album and crop results are then fed back by
 * hand, with the proof copied into BitmapUtil.tempFile. The upload is tried first with an expired
 * token and then with the real one. Finally, the picture the server serves at the kept imageUrl is
 * compared byte for byte with the file uploaded.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.BitmapUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class BankTransferActivityTest {

    @Test
    public void aTransferIsReportedWithItsUploadedProof() throws Exception {
        TestSupport.logIn("13100000012", "pass1234");
        // the proof upload reads the token where the login screen keeps it
        DateSharedPreferences.getInstance().saveToken(RuntimeEnvironment.getApplication(), BaseUtil.getToken());
        // The sixth wallet row (index 5) opens MoneyActivity.
        MoneyActivity money = WalletSteps.row(WalletSteps.open(), 5, MoneyActivity.class);
        money.findViewById(R.id.si_yhzz).performClick();
        BankTransferActivity bank = WalletSteps.next(money, BankTransferActivity.class);
        ((EditText) bank.findViewById(R.id.et_account_name)).setText("张三");
        ((EditText) bank.findViewById(R.id.bank_num)).setText("6222000011112222");
        ((EditText) bank.findViewById(R.id.phone_1)).setText("13100000012");
        ((EditText) bank.findViewById(R.id.et_money)).setText("200");

        // the proof: picked from the album, cropped into BitmapUtil.tempFile, uploaded
        WalletSteps.click(bank, R.id.iv_zhengming);
        WalletSteps.click(bank, R.id.select_image_from_file);
        Intent album = shadowOf(bank).getNextStartedActivity();
        // The album result carries the proof file's URI, and the screen answers by starting the
        // crop, whose intent is taken next.
        shadowOf(bank).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(WalletSteps.proof())));
        Intent crop = shadowOf(bank).getNextStartedActivity();
        // No crop app runs here, so the cropped output is written into tempFile by hand before the
        // crop result is delivered.
        Files.copy(WalletSteps.proof().toPath(), BitmapUtil.tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // while the login has run out the upload is refused, and the member is told
        String token = BaseUtil.getToken();
        MMKV.defaultMMKV().encode("token", "expired");
        shadowOf(bank).receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestSupport.await(() -> bank.getString(R.string.prove_upload_fail).equals(ShadowToast.getTextOfLatestToast()));
        MMKV.defaultMMKV().encode("token", token);
        // The same crop result is delivered again, so the upload runs a second time with the same
        // file.
        shadowOf(bank).receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestSupport.await(() -> bank.getString(R.string.prove_upload_success).equals(ShadowToast.getTextOfLatestToast()));

        WalletSteps.click(bank, R.id.bu_sure_submit);
        TestSupport.await(() -> bank.getString(R.string.info_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        // the proof the transfer names is the picture uploaded
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(TestSupport.server().url() + WalletSteps.kept(bank, "imageUrl"))).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, served.statusCode());
        assertArrayEquals(Files.readAllBytes(BitmapUtil.tempFile.toPath()), served.body());
    }
}
