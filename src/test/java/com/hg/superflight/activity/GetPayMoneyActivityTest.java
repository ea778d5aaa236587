/*
 * Two wallet tests run two accounts against the stub server and switch which one is logged in
 * between steps, so every request goes out under whoever is logged in at that moment. In the first
 * test, the collector's screen encodes GET_MONEY:id:amount in a QR image and the payer's scan
 * opens PayMoneyActivity. The collector's kept WebSocket then lists each payer's state as the
 * payment moves on. In the second test, the payer shows a PAY_MONEY code, the collector's scan
 * leads to SetMoneyActivity, and the charge ends in a toast naming the collector and the amount.
 * Both tests finish by reading balances through WalletSteps to check that the money moved.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.view.PasswordView;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Collecting money by QR code: the collector's code paid by a payer, and a payer's code charged by a collector. */
@RunWith(RobolectricTestRunner.class)
public class GetPayMoneyActivityTest {


    @Test
    public void aPayerPaysTheCollectorsCode() throws Exception {
        TestSupport.logIn("13100000005", "pass1234");
        // The payer is set up first: 100 credited and a pay password of 123456, which the password
        // dialog further down must match.
        TestSupport.server().credit("13100000005", "100");
        WalletSteps.setPayPassword("123456");
        TestSupport.logIn("13100000004", "pass1234");
        // The id is read right after the collector logs in, so it is the id the QR text must
        // carry.
        String collector = BaseUtil.getId();
        MyFragment collectorTab = WalletSteps.open();
        // Wallet row 2 opens the get/pay screen; row 1, used for the payer, opens the scanner.
        GetPayMoneyActivity getPay = WalletSteps.row(collectorTab, 2, GetPayMoneyActivity.class);
        getPay.findViewById(R.id.ll_get_money).performClick();
        QrCodeGetMoneyActivity collect = WalletSteps.next(getPay, QrCodeGetMoneyActivity.class);
        collect.findViewById(R.id.tv_set_money).performClick();
        SetMoneyActivity setMoney = WalletSteps.next(collect, SetMoneyActivity.class);
        ((EditText) setMoney.findViewById(R.id.et_get_money)).setText("12.5");
        setMoney.findViewById(R.id.fr_sure_set_money).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so
        // SetMoneyActivity's result code and intent are handed to the collection screen by hand.
        shadowOf(collect).receiveResult(setMoney.getIntent(), shadowOf(setMoney).getResultCode(), shadowOf(setMoney).getResultIntent());
        assertEquals("¥12.5", ((TextView) collect.findViewById(R.id.tv_show_money)).getText().toString());
        ImageView code = collect.findViewById(R.id.iv_get_money_qrcode);
        // The QR image is redrawn once the amount is set. Waiting for the :12.5 suffix keeps the
        // test from reading the image drawn before the amount.
        TestSupport.await(() -> WalletSteps.qr(code).endsWith(":12.5"));
        assertEquals("GET_MONEY:" + collector + ":12.5", WalletSteps.qr(code));

        // the payer scans it: the collector sees who is paying, then that it is paid
        TestSupport.logIn("13100000005", "pass1234");
        MyFragment payerTab = WalletSteps.open();
        ScanItActivity scanner = WalletSteps.row(payerTab, 1, ScanItActivity.class);
        // The scanned text comes back as the scanner's result extra. The fragment's activity then
        // starts PayMoneyActivity, which is built here from that intent.
        shadowOf(payerTab.getActivity()).receiveResult(scanner.getIntent(), Activity.RESULT_OK, new Intent().putExtra("result", WalletSteps.qr(code)));
        ActivityController<PayMoneyActivity> paying = Robolectric.buildActivity(PayMoneyActivity.class, shadowOf(payerTab.getActivity()).getNextStartedActivity()).setup();
        PayMoneyActivity pay = paying.get();
        assertEquals("12.5", ((TextView) pay.findViewById(R.id.et_get_money)).getText().toString());
        // Just opening the pay screen must be enough for the collector's list to show the payer as
        // paying.
        TestSupport.await(() -> "13100000005 支付中...".equals(payers(collect)));
        // The socket's listener thread writes this list while the test thread reads it, hence a
        // copy-on-write list.
        List<String> told = new CopyOnWriteArrayList<>();
        ((WebSocket) WalletSteps.kept(collect, "ws")).addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket socket, String text) throws Exception {
                told.add(new JSONObject(text).optString("status"));
            }
        });
        // the payer's screen, stopped a while under another, is still paying
        paying.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.bu_sure_pay_money).performClick();
        PasswordView password = ShadowDialog.getLatestDialog().findViewById(R.id.pv_pwd);
        // PasswordView takes its digits through its InputConnection, so the text is committed
        // there instead of being set directly.
        password.onCreateInputConnection(new EditorInfo()).commitText("123456", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestSupport.await(pay::isFinishing);
        TestSupport.await(() -> "13100000005 支付成功".equals(payers(collect)));
        // Exactly one message reaches the added listener, and its status is finish.
        assertEquals(List.of("finish"), told);

        // 100 − 12.5 = 87.5 for the payer. The collector's balance equals the 12.5 it was paid.
        assertEquals("87.5", WalletSteps.balance(payerTab));
        TestSupport.logIn("13100000004", "pass1234");
        assertEquals("12.5", WalletSteps.balance(collectorTab));
    }

    @Test
    public void aCollectorChargesThePayersCode() throws Exception {
        TestSupport.register("13100000006", "pass1234");
        TestSupport.logIn("13100000007", "pass1234");
        // The collector, 13100000006, was only registered; the payer is credited 50 to pay from.
        TestSupport.server().credit("13100000007", "50");
        MyFragment payerTab = WalletSteps.open();
        GetPayMoneyActivity getPay = WalletSteps.row(payerTab, 2, GetPayMoneyActivity.class);
        getPay.findViewById(R.id.btn_know).performClick();
        String code = WalletSteps.qr(getPay.findViewById(R.id.iv_qr_code));
        // Only the prefix with the payer's id is checked, not what follows it. On failure the
        // message shows the whole code.
        assertTrue(code, code.startsWith("PAY_MONEY:" + BaseUtil.getId() + ":"));

        // the collector scans it and sets the amount; the payer's screen is told who took how much
        TestSupport.logIn("13100000006", "pass1234");
        MyFragment collectorTab = WalletSteps.open();
        // Scanning a PAY_MONEY code leads the collector to SetMoneyActivity rather than to
        // PayMoneyActivity.
        SetMoneyActivity setMoney = WalletSteps.scan(collectorTab, code, SetMoneyActivity.class);
        ((EditText) setMoney.findViewById(R.id.et_get_money)).setText("20");
        setMoney.findViewById(R.id.fr_sure_set_money).performClick();
        // As above, the amount screen's result is delivered by hand, here to the collector's tab
        // activity.
        shadowOf(collectorTab.getActivity()).receiveResult(setMoney.getIntent(), shadowOf(setMoney).getResultCode(), shadowOf(setMoney).getResultIntent());
        // the charge's reply waits on the main thread while the collector's socket opens, as a phone's network is slower
        WebSocket socket = (WebSocket) WalletSteps.kept(collectorTab, "ws");
        // Polls up to 500 times at 10 ms, about five seconds. The loop carries on even if the
        // socket never opens, which leaves the outcome to the toast wait below.
        for (int i = 0; i < 500 && !socket.isOpen(); i++) {
            Thread.sleep(10);
        }
        // The toast shows the typed 20 as 20.0, a formatted double.
        TestSupport.await(() -> "向13100000006付款20.0元".equals(ShadowToast.getTextOfLatestToast()));

        // The collector holds the 20.0 it charged, and the payer is left with 50 − 20 = 30.0.
        assertEquals("20.0", WalletSteps.balance(collectorTab));
        TestSupport.logIn("13100000007", "pass1234");
        assertEquals("30.0", WalletSteps.balance(payerTab));
    }

    /** The payers the collection screen lists: name and state. */
    private static String payers(Activity collect) {
        ViewGroup rows = collect.findViewById(R.id.ll_root);
        StringBuilder shown = new StringBuilder();
        // For each row, the second and third children are read as name and state and joined by a
        // space, with rows separated by |. One paying row gives 13100000005 支付中...
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            shown.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(1)).getText()).append(' ').append(((TextView) row.getChildAt(2)).getText());
        }
        return shown.toString();
    }
}
