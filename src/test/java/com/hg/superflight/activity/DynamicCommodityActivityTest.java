/*
 * Buys goods listed in a post through each payment route. One account posts a jacket priced 199,
 * and a second account is credited 500 and sets a pay password before it opens the goods from the
 * feed. After the address check, a balance payment brings the balance to 301.0 and a failed Alipay
 * attempt leaves it there. The digital RMB route opens a transfer screen that carries the price
 * and the full address. The pay helper waits for a new dialog before each payment, so a dialog
 * left over from an earlier payment is never clicked.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.easyapi.api.AccountBalanceApi;
import com.hg.superflight.easyapi.api.PostDynamicApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.DynamicListFragmentTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods bought from a post: the address given, paid from the balance with the pay password, left unpaid by Alipay, or handed to the digital RMB transfer. */
@RunWith(RobolectricTestRunner.class)
public class DynamicCommodityActivityTest {

    @Test
    public void goodsBoughtWithAnAddress() throws Exception {
        TestSupport.logIn("13080000601", "pass1234");
        // The goods fields carry the name "飞行夹克", an image path and the price "199" that the order
        // below is checked against.
        DynamicListFragmentTest.send(new PostDynamicApi("卖夹克", null, "[]", "0", "", "", "", 0, 0,
                0, null, 1, "飞行夹克", "/upload/1/jacket.png", "199", null, "皮质"), true);
        TestSupport.logIn("13080000602", "pass1234");
        TestSupport.server().credit("13080000602", "500");
        // The buyer sets the pay password that the balance dialog later receives, the same
        // "123456".
        DynamicListFragmentTest.send(new SubmitPaymentPwdApi("123456"), true);

        DynamicListFragment feed = DynamicListFragmentTest.open();
        DynamicListFragmentTest.rows(DynamicListFragmentTest.list(feed)).get(0).findViewById(R.id.item_tv_shop).performClick();
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        DynamicCommodityActivity buy = Robolectric.buildActivity(DynamicCommodityActivity.class, intent).setup().get();
        assertEquals("飞行夹克", ((TextView) buy.findViewById(R.id.iv_dynamic_product_name)).getText().toString());
        // The name field starts filled with the logged-in account's number.
        assertEquals("13080000602", ((TextView) buy.findViewById(R.id.ed_name)).getText().toString());
        // the area where the phone is
        TextView area = buy.findViewById(R.id.ed_area);
        // contentEquals compares against the CharSequence directly, so the label's text is not
        // turned into a String on each check.
        TestSupport.await(() -> "四川省成都市".contentEquals(area.getText()));
        buy.findViewById(R.id.bt_determine_dynamic_products).performClick();
        // With no detailed address, confirming only shows this toast and no payment dialog.
        assertEquals("请填写详细收货地址", ShadowToast.getTextOfLatestToast());

        ((EditText) buy.findViewById(R.id.ed_address)).setText("天府大道1号");
        pay(buy, R.id.tv_pay_balance);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        TestSupport.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // 500 credited minus the 199 price leaves 301.0.
        assertEquals("301.0", balance());

        pay(buy, R.id.tv_pay_alipay);
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment charges nothing, so the balance stays at 301.0.
        assertEquals("301.0", balance());

        // digital RMB: the transfer's details, with the address kept for the order
        pay(buy, R.id.tv_pay_digital);
        Intent digital = PostDynamicActivityTest.next(buy, DigitalPayDetailActivity.class);
        assertNotNull(digital.getStringExtra("addressId"));
        DigitalPayDetailActivity detail = Robolectric.buildActivity(DigitalPayDetailActivity.class, digital).setup().get();
        // The price posted as "199" reads "199.0" here, and the address field joins the area and
        // the detailed line.
        assertEquals("199.0", ((TextView) detail.findViewById(R.id.tv_digital_good_price)).getText().toString());
        assertEquals("四川省成都市天府大道1号", ((TextView) detail.findViewById(R.id.edt_digital_address)).getText().toString());
    }

    /** Confirms the address, then picks the way to pay in the dialog that follows. */
    private static void pay(DynamicCommodityActivity buy, int way) throws Exception {
        // Idling first lets pending main-looper work run, so the click below is handled.
        shadowOf(Looper.getMainLooper()).idle();
        // The current dialog is kept so that the wait accepts only a dialog shown after the click
        // that also holds the chosen option.
        Dialog before = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.bt_determine_dynamic_products).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(way) != null);
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
    }

    private static String balance() throws Exception {
        // Asks the server for the balance through the same send helper and reads the "balance"
        // field from the JSON in the reply's message.
        return new JSONObject(DynamicListFragmentTest.send(new AccountBalanceApi(), false).getMsg()).getString("balance");
    }
}
