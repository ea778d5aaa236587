/*
 * Exercises PersonActivity in three tests. The first checks the header and that each of 17 rows
 * starts its screen, while the company row opens a VIEW intent. The second follows a payer's code:
 * GetPayMoneyActivity shows it, the collector scans it and sets 20 on SetMoneyActivity, and the
 * collector's screen, whose private WebSocket field ws must first open, shows the toast that the
 * payer paid 20.0. The third scans a collector's "GET_MONEY:id:amount" code and checks the
 * PayMoneyActivity intent that follows. Logging in again switches the member within a test, so two
 * roles share one run.
 */
package com.hg.superflight.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.FeedbackActivity;
import com.hg.superflight.activity.GetPayMoneyActivity;
import com.hg.superflight.activity.MessageActivity;
import com.hg.superflight.activity.ModifyDataActivity;
import com.hg.superflight.activity.MyCardActivityTest;
import com.hg.superflight.activity.OrderAllOrderActivity;
import com.hg.superflight.activity.PayManageActivity;
import com.hg.superflight.activity.PayMoneyActivity;
import com.hg.superflight.activity.PersonalCenter.Friend.showMyFriendActivity;
import com.hg.superflight.activity.PersonalCenter.MyCardPackage.CardPackageActivity;
import com.hg.superflight.activity.PersonalCenter.MyMoney.MyMoneyActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderCustomerServiceActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderPendingPaymentActivity;
import com.hg.superflight.activity.SettingActivity;
import com.neovisionaries.ws.client.WebSocket;
import com.zxing.activity.CaptureActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older personal centre: the member's header, the screen each row opens, a payer's code scanned to collect, a collector's to pay. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Test
    public void showsTheMemberAndOpensEachRowsScreen() throws Exception {
        TestSupport.logIn("13160000001", "pass1234");
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("13160000001", ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());
        // The header shows the phone number and the member label.
        assertEquals("会员", ((TextView) person.findViewById(R.id.tv_user)).getText().toString());

        // rows and screens are parallel arrays, paired by index, so a new row needs its screen at
        // the same index.
        int[] rows = {R.id.ll_message, R.id.civ_icon, R.id.ll_qrcode, R.id.ll_collection, R.id.ll_card_package,
                R.id.ll_card_manage, R.id.ll_all_order, R.id.ll_pending_payment, R.id.ll_customer_service, R.id.ll_my_friend,
                R.id.ll_information, R.id.ll_my_money, R.id.ll_sao_yi_sao, R.id.ll_get_pay_money, R.id.ll_safe_of_account,
                R.id.ll_feedback, R.id.ll_setting};
        Class<?>[] screens = {MessageActivity.class, ModifyDataActivity.class, QrcodeActivity.class, CollectionActivity.class,
                CardPackageActivity.class, CardManageActivity.class, OrderAllOrderActivity.class, OrderPendingPaymentActivity.class,
                OrderCustomerServiceActivity.class, showMyFriendActivity.class, CommonInformationActivity.class,
                MyMoneyActivity.class, CaptureActivity.class, GetPayMoneyActivity.class, PayManageActivity.class,
                FeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            person.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        }
        person.findViewById(R.id.ll_introduction_of_company).performClick();
        // The company row opens a view intent instead of a screen of the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(person).getNextStartedActivity().getAction());
    }

    @Test
    public void collectsFromAPayersCodeItScans() throws Exception {
        // The collector is only registered here; it logs in after the payer's code is shown.
        TestSupport.register("13160000003", "pass1234");
        TestSupport.logIn("13160000004", "pass1234");
        TestSupport.server().credit("13160000004", "50");
        PersonActivity payer = Robolectric.buildActivity(PersonActivity.class).setup().get();
        payer.findViewById(R.id.ll_get_pay_money).performClick();
        GetPayMoneyActivity code = Robolectric.buildActivity(GetPayMoneyActivity.class, shadowOf(payer).getNextStartedActivity()).setup().get();
        // Idling lets the code screen's posted work run before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        code.findViewById(R.id.btn_know).performClick();

        // the collector scans it and sets the amount; the payer's screen is told who took how much
        TestSupport.logIn("13160000003", "pass1234");
        PersonActivity collector = Robolectric.buildActivity(PersonActivity.class).setup().get();
        collector.findViewById(R.id.ll_sao_yi_sao).performClick();
        Intent scan = shadowOf(collector).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is the text decoded from the payer's QR image.
        shadowOf(collector).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", qr(code.findViewById(R.id.iv_qr_code))));
        Intent amount = shadowOf(collector).getNextStartedActivity();
        SetMoneyActivity setMoney = Robolectric.buildActivity(SetMoneyActivity.class, amount).setup().get();
        ((EditText) setMoney.findViewById(R.id.et_get_money)).setText("20");
        setMoney.findViewById(R.id.fr_sure_set_money).performClick();
        // The amount screen's result is handed back to the collector as its activity result.
        shadowOf(collector).receiveResult(amount, shadowOf(setMoney).getResultCode(), shadowOf(setMoney).getResultIntent());
        // the reply waits on the main thread while the collector's socket opens, as a phone's network is slower
        Field ws = PersonActivity.class.getDeclaredField("ws");
        ws.setAccessible(true);
        // The loop waits up to 500 × 10 ms = 5 s for ws to open; if it never opens, the await
        // below still decides.
        for (int i = 0; i < 500 && !((WebSocket) ws.get(collector)).isOpen(); i++) {
            Thread.sleep(10);
        }
        // The toast names the collector's number and the 20 that was set.
        TestSupport.await(() -> "向13160000003付款20.0元".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCollectorsCodeScannedOpensThePayment() throws Exception {
        TestSupport.logIn("13160000005", "pass1234");
        PersonActivity payer = Robolectric.buildActivity(PersonActivity.class).setup().get();
        payer.findViewById(R.id.ll_sao_yi_sao).performClick();
        shadowOf(payer).receiveResult(shadowOf(payer).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", "GET_MONEY:15:12.5"));
        Intent pay = shadowOf(payer).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("15", pay.getStringExtra("id"));
        assertEquals("12.5", pay.getStringExtra("money"));
    }

    /** The text of the QR code the image view shows. */
    private static String qr(ImageView view) throws Exception {
        // The image is decoded with the same helper the card tests use.
        return MyCardActivityTest.decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
