/*
 * Checks the invitation reward. One member registers, and a second registers through the server's
 * HTTP API with the first as inviter. The invitee logs in, the inviter logs in last, and
 * ReceivePrizeActivity is opened. The screen should count one prize to receive and list the
 * invitee. Receiving shows the reward popup and hides the count, and the same button then opens
 * QrCodeActivity. registerInvitedBy talks to the server with java.net.http, using AESUtil to
 * encrypt and decrypt.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.comm.AESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ReceivePrizeActivityTest {

    @Test
    public void anInvitedMemberWhoLoggedInBringsOnePrize() throws Exception {
        TestSupport.register("13070000091", "pass1234");
        registerInvitedBy("13070000091", "13070000092");
        // Per the test's name, a prize needs an invitee who has logged in. So the invitee logs in
        // first, and the inviter logs in after, as the member the screen is opened for.
        TestSupport.logIn("13070000092", "pass1234");
        TestSupport.logIn("13070000091", "pass1234");

        ReceivePrizeActivity prize = Robolectric.buildActivity(ReceivePrizeActivity.class).setup().get();
        TextView canCount = prize.findViewById(R.id.tv_receive_count);
        TestSupport.await(() -> "1".equals(canCount.getText().toString()));
        assertEquals("1", ((TextView) prize.findViewById(R.id.tv_prize_amount_num)).getText().toString());
        ViewGroup list = prize.findViewById(R.id.wr_prize_bangdan);
        TestSupport.await(() -> list.getChildCount() > 0);
        assertEquals("受邀者", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_prize_name)).getText().toString());
        assertEquals("已经邀请", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_invited_success)).getText().toString());

        prize.findViewById(R.id.rl_receive_prize).performClick();
        // popupWindow is the activity's own field, read directly. It stays null until the receive
        // reply has been handled.
        TestSupport.await(() -> prize.popupWindow != null);
        TextView received = prize.popupWindow.getContentView().findViewById(R.id.tv_dialog_receive_success);
        assertEquals("恭喜获得5.00数字人民币红包", received.getText().toString());
        // nothing left to receive: the button invites
        TestSupport.await(() -> canCount.getVisibility() == View.GONE);
        // With nothing left to receive, the same tap should start QrCodeActivity. Idling the main
        // looper lets that start run before it is read.
        prize.findViewById(R.id.rl_receive_prize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QrCodeActivity.class.getName(), shadowOf(prize).getNextStartedActivity().getComponent().getClassName());
    }

    /** Registers as the registration page of an invitation QR code does: with the inviter's mobile as sycode. */
    private static void registerInvitedBy(String inviter, String mobile) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String base = TestSupport.server().url();
        // The SMS reply's msg field holds the code encrypted, so it goes through AESUtil.decrypt
        // before being used as the form's code.
        String sms = http.send(HttpRequest.newBuilder(URI.create(base + "/member/sms?mobile=" + mobile)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        String code = AESUtil.decrypt(JsonParser.parseString(sms).getAsJsonObject().get("msg").getAsString());
        // The member JSON is encrypted with AESUtil and then URL-encoded, so whatever characters
        // the cipher text holds reach the server intact.
        String json = AESUtil.encrypt("{\"mobile\":\"" + mobile + "\",\"password\":\"pass1234\"}");
        // sycode carries the inviter's mobile. Only the user name and member JSON are URL-encoded;
        // the code and mobiles are sent as they are.
        String form = "code=" + code + "&sycode=" + inviter + "&userName=" + URLEncoder.encode("受邀者", StandardCharsets.UTF_8)
                + "&memberJson=" + URLEncoder.encode(json, StandardCharsets.UTF_8);
        // The reply is not checked, so a failed registration only shows later as a prize count
        // that never becomes 1.
        http.send(HttpRequest.newBuilder(URI.create(base + "/member/register"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
