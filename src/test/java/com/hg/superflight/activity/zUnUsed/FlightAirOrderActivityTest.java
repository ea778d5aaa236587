/*
 * Runs the flight ordering screen against the test server. A flight and an insurance are added on
 * the server, and the screen is opened with the extras a flight row supplies. Submitting is
 * refused until a passenger comes back from the passenger screen and an insurer is ticked. The
 * accepted submission must start the payment screen, and the pending-payment list must then hold
 * the order priced at the flight amount plus the insurance price. A second test opens the screen
 * through both buttons of the way-home screen and expects the same passenger refusal each time.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.FlightPeopleDetailActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderPendingPaymentActivity;
import com.hg.superflight.activity.SubmitPayActivity;
import com.hg.superflight.entity.SafeType;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import server.Flying;

/** The older flight booking: a passenger and an insurance added, the order made for both, then its payment; the way home's two kinds open it. */
@RunWith(RobolectricTestRunner.class)
public class FlightAirOrderActivityTest {

    @Test
    public void booksTheFlightForItsPassengers() throws Exception {
        TestSupport.logIn("13160000181", "pass1234");
        int flight = Flying.add(TestSupport.server(), "flight", Map.of("fromAddr", "珠海", "toAddr", "深圳",
                "beginTime", 1893459600000L, "endTime", 1893462000000L, "model", "贝尔407", "amount", "800"));
        Flying.add(TestSupport.server(), "insurance", Map.of("title", "航空意外险", "firmName", "平安", "logo", "", "price", "30"));
        // as a flight's row opens it
        FlightAirOrderActivity order = Robolectric.buildActivity(FlightAirOrderActivity.class, new Intent().putExtra("flightId", String.valueOf(flight))
                .putExtra("start", "珠海").putExtra("stop", "深圳").putExtra("model", "贝尔407").putExtra("falg", "fanhang")).setup().get();
        // The contact mobile is filled in from the logged-in account.
        assertEquals("13160000181", ((TextView) order.findViewById(R.id.tv_moblie)).getText().toString());
        order.findViewById(R.id.tv_speed).performClick();
        assertEquals("请添加乘机人！", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.ll_addpeople).performClick();
        // The passenger screen is started for a result, and its request intent is kept so the
        // result can be delivered back to it.
        IntentForResult people = shadowOf(order).getNextStartedActivityForResult();
        // startActivityForResult also records the intent among the plain starts. Taking it here
        // means the later read of the next started activity sees the payment screen's intent.
        shadowOf(order).getNextStartedActivity();
        FlightPeopleDetailActivity passenger = Robolectric.buildActivity(FlightPeopleDetailActivity.class, people.intent).setup().get();
        ((EditText) passenger.findViewById(R.id.et_flightname)).setText("李四");
        ((EditText) passenger.findViewById(R.id.et_flightID)).setText("440402199001011236");
        // The title bar's right view saves the passenger, and the screen then finishes. Its result
        // intent is handed back as onActivityResult would receive it.
        passenger.getTitleBar().getRightView().performClick();
        TestSupport.await(passenger::isFinishing);
        shadowOf(order).receiveResult(people.intent, Activity.RESULT_OK, shadowOf(passenger).getResultIntent());
        order.findViewById(R.id.tv_speed).performClick();
        assertEquals("请选择保险", ShadowToast.getTextOfLatestToast());

        // the insurers come two seconds after the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView insurers = order.findViewById(R.id.lv_list);
        TestSupport.await(() -> insurers.getAdapter().getCount() > 0);
        // getView builds a fresh row bound to item 0, so the first insurer's checkbox can be
        // clicked without laying out the list.
        View first = insurers.getAdapter().getView(0, null, insurers);
        first.findViewById(R.id.cb_select).performClick();
        // The price is read from the item for the expected total. For example, a price of 30 with
        // the 800 flight gives ￥830.00.
        double insurance = Double.parseDouble(((SafeType.SafeData) insurers.getAdapter().getItem(0)).getPrice());
        order.findViewById(R.id.tv_speed).performClick();
        // The payment screen starts only after the server replies, so the test waits until a start
        // is recorded.
        TestSupport.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(SubmitPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("size"));

        // the order waits for its payment: the flight and the insurance
        OrderPendingPaymentActivity pending = Robolectric.buildActivity(OrderPendingPaymentActivity.class).setup().get();
        ListView orders = pending.findViewById(R.id.msv_order_pending_pay);
        // Exactly three rows are awaited. The row at index 1 must be this order's, priced with the
        // insurance added.
        TestSupport.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 3);
        View row = orders.getAdapter().getView(1, null, orders);
        assertEquals("机票 珠海-深圳 1人", ((TextView) row.findViewById(R.id.tv_about)).getText().toString());
        // %.2f formats the double sum, for example 830.0 as ￥830.00.
        assertEquals(String.format("￥%.2f", 800 + insurance), ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void theWayHomeOpensTheBooking() {
        TakeingHomeActivity home = Robolectric.buildActivity(TakeingHomeActivity.class).setup().get();
        // Both buttons must lead to the same booking screen, which refuses to submit without a
        // passenger.
        for (int kind : new int[]{R.id.btn_pinji, R.id.btn_baoji}) {
            home.findViewById(kind).performClick();
            FlightAirOrderActivity order = Robolectric.buildActivity(FlightAirOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            order.findViewById(R.id.tv_speed).performClick();
            assertEquals("请添加乘机人！", ShadowToast.getTextOfLatestToast());
        }
    }
}
