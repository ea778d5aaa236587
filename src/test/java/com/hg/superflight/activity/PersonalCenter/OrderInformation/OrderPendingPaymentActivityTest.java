/*
 * Checks the order lists reached from PersonActivity. An order of 45 is left unpaid and one of 20
 * is paid from the balance. The pending list shows the 45 order with a continue-pay label, and
 * clicking it opens HotelViewDetailActivity. It is then cancelled through a confirm dialog. The
 * completed list shows the paid order. A fresh pending list afterwards holds only its header and
 * footer.
 */
package com.hg.superflight.activity.PersonalCenter.OrderInformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.HotelViewDetailActivity;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;
import com.hg.superflight.util.viewutil.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older order lists: the orders waiting for payment (one opened, one cancelled) and those paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPendingPaymentActivityTest {

    @Test
    public void listsTheUnpaidOrdersAndCancelsOne() throws Exception {
        TestSupport.logIn("13160000161", "pass1234");
        TestSupport.server().credit("13160000161", "100");
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));
        MyFriendFragmentTest.send(new AddPaymentOrderApi("待付的订单", "45", "1", PayUtil.PAY_BY_YU_E, "", ""));
        String paid = MyFriendFragmentTest.send(new AddPaymentOrderApi("付过的订单", "20", "1", PayUtil.PAY_BY_YU_E, "", "")).getMsg();
        MyFriendFragmentTest.send(new BalancePaymentApi(paid, "123456"));

        // orders waits for exactly three rows: header, the one unpaid order, footer.
        ListView list = orders(R.id.ll_pending_payment, OrderPendingPaymentActivity.class, R.id.msv_order_pending_pay);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("待付的订单", ((TextView) row.findViewById(R.id.tv_about)).getText().toString());
        assertEquals("继续支付", ((TextView) row.findViewById(R.id.tv_pay)).getText().toString());
        shadowOf(list).performItemClick(1);
        assertEquals(HotelViewDetailActivity.class.getName(),
                shadowOf((Activity) list.getContext()).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.tv_cancel).performClick();
        // The cancel asks for confirmation; ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        ListView done = orders(R.id.ll_customer_service, OrderCustomerServiceActivity.class, R.id.msv_order_customer_service);
        assertEquals("支付完成", ((TextView) done.getAdapter().getView(1, null, done).findViewById(R.id.tv_pay)).getText().toString());
        // cancelled: no order waits for payment any more
        ListView none = list(R.id.ll_pending_payment, OrderPendingPaymentActivity.class, R.id.msv_order_pending_pay);
        // Two rows are only the header and footer, so the cancelled order is gone.
        TestSupport.await(() -> none.getAdapter() != null && none.getAdapter().getCount() == 2);
    }

    /** The list of the personal centre's row, once it holds one order between its pull header and footer. */
    private static ListView orders(int row, Class<? extends Activity> type, int id) throws Exception {
        ListView list = list(row, type, id);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    /**
     * It returns at once, before any load, for callers that wait on a different count themselves.
     */
    private static ListView list(int row, Class<? extends Activity> type, int id) {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(row).performClick();
        return Robolectric.buildActivity(type, shadowOf(person).getNextStartedActivity()).setup().get().findViewById(id);
    }
}
