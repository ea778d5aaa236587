/*
 * Drives one member's orders through the app's screens, from a credited balance to the order
 * lists. A 30 order is paid from the balance. A tour order is then sent through the payment screen
 * with Alipay and stays unpaid. Next, each list reached from the "my" tab's headers is read as
 * "price state" rows and compared. Finally the unpaid order is paid through BalancePaymentApi and
 * the full list is read again. The orders helper opens a fresh list screen on every call, so each
 * read shows what the server holds at that moment.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderAllOrderActivityTest {

    @Test
    public void listsPaidAndUnpaidOrdersAndAnUnpaidOnePaidFromTheBalance() throws Exception {
        TestSupport.logIn("13100000003", "pass1234");
        TestSupport.server().credit("13100000003", "200");
        WalletSteps.setPayPassword("123456");
        WalletSteps.payOrder("视频付费", "30", "123456");
        // a tour order paid with Alipay, as the tour's order screen hands it on: the stand-in answers unpaid
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("tourname", "九寨沟一日游").putExtra("paymoney", "¥88").putExtra("orderNum", "T1310000000301");
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        PaymentOrderActivity payment = Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup().get();
        payment.findViewById(R.id.ll_pay_ali).performClick();
        // Idling lets the work posted by the pay-method click run before submit is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        payment.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the submit opened; its confirm button sends the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        MyFragment my = WalletSteps.open();
        // Newest first, so the 88 order, created after the 30 one, heads the full list.
        assertEquals("￥88.00 待付款|￥30.00 支付完成", orders(my, R.id.ll_all_order));
        assertEquals("￥88.00 待付款", orders(my, R.id.ll_pending_payment));
        // The list behind this header holds only completed orders.
        assertEquals("￥30.00 支付完成", orders(my, R.id.ll_customer_service));

        // The 200 credited covers both orders (30 + 88 = 118), so paying the tour order with the
        // right pay password is answered with code 200.
        assertEquals(200, WalletSteps.send(new BalancePaymentApi("T1310000000301", "123456")).getCode());
        // The same order now reads as paid and keeps its place at the head of the list.
        assertEquals("￥88.00 支付完成|￥30.00 支付完成", orders(my, R.id.ll_all_order));
    }

    /** The rows of the list the header of the "my" tab opens, newest first. */
    private static String orders(MyFragment my, int header) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the header each time starts a new list screen, so earlier reads are never
        // reused.
        my.getView().findViewById(header).performClick();
        OrderAllOrderActivity list = WalletSteps.next(my.getActivity(), OrderAllOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.wr_all_order);
        // Waiting for the first rows and then idling lets the RecyclerView lay them out;
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        TestSupport.await(() -> rows.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            // The bar goes before every row but the first: two rows give "￥88.00 待付款|￥30.00 支付完成".
            shown.append(i > 0 ? "|" : "").append(((TextView) row.itemView.findViewById(R.id.tv_order_price)).getText())
                    .append(' ').append(((TextView) row.itemView.findViewById(R.id.tv_order_state)).getText());
        }
        return shown.toString();
    }
}
