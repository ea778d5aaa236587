/*
 * Checks charter ordering from the special plane screen. Airports and charter planes are seeded on
 * the test server, and the first fixed-wing plane at the start airport is ordered for today. The
 * order is then either paid from the balance or handed to Alipay or WeChat and left unpaid. toPay
 * walks the special plane, charter list, plane contact and submit screens, each built from the
 * intent the previous one started. Results are read back through the all-orders list and, when
 * paid, through the plane orders and the balance screen.
 */
package com.hg.superflight.activity;

import static com.hg.superflight.activity.SpecialPlaneActivityTest.LAT;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.LNG;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.click;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Charters: the planes for the route and kind, the charter ordered for the day picked, paid from the balance or left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CharterFlightActivityTest {

    @Rule
    public final TestRule place = SpecialPlaneActivityTest.placed();

    @Test
    public void aCharterOrderedForTheDayPickedIsPaidFromTheBalance() throws Exception {
        StubServer server = TestSupport.server();
        // The start airport sits at LAT, LNG, and the id it returns is what planes are stationed
        // at.
        String start = server.addAirport("穗一五包机甲场", "6", LAT, LNG, "广州市白云区");
        String stop = server.addAirport("穗一五包机乙场", "6", 22.27, 113.58, "珠海市金湾区");
        // Of the three planes only this one is listed: the second has kind "2" and the third is
        // stationed at the stop airport.
        server.addCharterPlane("塞斯纳208", "1", "9座", "8000", start);
        server.addCharterPlane("罗宾逊R44", "2", "3座", "3000", start);
        server.addCharterPlane("空中国王350", "1", "8座", "20000", stop);
        TestSupport.logIn("13150000011", "pass1234");
        // 10000 is credited, so the 8000 plane leaves 10000 - 8000 = 2000, which the balance
        // screen shows as 2000.0.
        server.credit("13150000011", "10000");
        setPayPassword("123456");

        SubmitPayActivity pay = toPay("穗一五包机甲场", "穗一五包机乙场");
        click(pay.findViewById(R.id.tv_submit));
        // Confirming the dialog that follows submit brings up the password field. No further tap
        // is made, since entering the password alone leads to the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        TestSupport.await(() -> "支付成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // paid: the success page leads to the plane orders, the orders list it paid, its price left the balance
        PaySuccessActivity success = open(pay, PaySuccessActivity.class);
        click(success.findViewById(R.id.tv_personcenter));
        PlaneOrderActivity orders = open(success, PlaneOrderActivity.class);
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_plane_order)).getAdapter().getCount());
        // The row text is the memo and then the state: kind, route, today's date and model, then
        // 支付完成.
        assertEquals("包机 穗一五包机甲场-穗一五包机乙场 " + SpecialPlaneActivityTest.today() + " 塞斯纳208 支付完成", order());
        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        TestSupport.await(() -> "2000.0".equals(((TextView) money.findViewById(R.id.tv_ye)).getText().toString()));
    }

    @Test
    public void aCharterHandedToAlipayOrWeChatIsLeftUnpaid() throws Exception {
        StubServer server = TestSupport.server();
        String start = server.addAirport("穗一五包机丙场", "6", LAT, LNG, "广州市白云区");
        server.addAirport("穗一五包机丁场", "6", 22.27, 113.58, "珠海市金湾区");
        server.addCharterPlane("塞斯纳172", "1", "3座", "5000", start);
        TestSupport.logIn("13150000012", "pass1234");

        SubmitPayActivity pay = toPay("穗一五包机丙场", "穗一五包机丁场");
        // Each way is selected, submitted and confirmed, and an attempt that fails shows 支付失败！.
        for (int way : new int[]{R.id.iv_pay, R.id.iv_wc}) {
            click(pay.findViewById(way));
            click(pay.findViewById(R.id.tv_submit));
            // Clearing toasts before confirming stops the first pass's 支付失败！ from satisfying the
            // second pass's wait.
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.await(() -> "支付失败！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }
        // After both attempts the order stays 待付款, which means awaiting payment; this member was
        // given no credit and no pay password.
        assertEquals("包机 穗一五包机丙场-穗一五包机丁场 " + SpecialPlaneActivityTest.today() + " 塞斯纳172 待付款", order());
    }

    /** From the special plane screen: the route and the first day offered (today), the first fixed-wing plane listed at the start, its charter ordered. */
    private static SubmitPayActivity toPay(String start, String stop) throws Exception {
        // fromHome with 5 reaches the special plane screen, and route sets the start and stop
        // airports on it.
        SpecialPlaneActivity special = SpecialPlaneActivityTest.fromHome(5, SpecialPlaneActivity.class);
        SpecialPlaneActivityTest.route(special, start, stop);
        // iv_make and then iv_baoji choose the charter before the charter list opens.
        special.findViewById(R.id.iv_make).performClick();
        special.findViewById(R.id.iv_baoji).performClick();
        CharterFlightActivity charter = open(special, CharterFlightActivity.class);
        ListView planes = charter.findViewById(R.id.listview);
        // only the fixed-wing planes stationed at the start
        TestSupport.await(() -> planes.getAdapter().getCount() == 1);
        // The row is inflated from the adapter rather than found on screen and is clicked as
        // position 0. Its model text is kept to compare with the contact screen.
        View row = planes.getAdapter().getView(0, null, planes);
        String model = ((TextView) row.findViewById(R.id.route_style)).getText().toString();
        planes.performItemClick(row, 0, 0);

        ContactPlaneActivity contact = open(charter, ContactPlaneActivity.class);
        assertEquals(model, ((TextView) contact.findViewById(R.id.tv_type)).getText().toString());
        click(contact.findViewById(R.id.tv_speed));
        // SubmitPayActivity is not started at once, so the test peeks until it is the next started
        // activity before opening it.
        TestSupport.await(() -> shadowOf(contact).peekNextStartedActivity().getComponent().getClassName().endsWith("SubmitPayActivity"));
        SubmitPayActivity pay = open(contact, SubmitPayActivity.class);
        assertEquals(start, ((TextView) pay.findViewById(R.id.tv_airstart)).getText().toString());
        assertEquals(stop, ((TextView) pay.findViewById(R.id.tv_airstop)).getText().toString());
        // no passengers were handed on for a charter
        click(pay.findViewById(R.id.ll_people));
        assertEquals("不存在乘机人数！", ShadowToast.getTextOfLatestToast());
        return pay;
    }

    /** The member's last order as the list of all orders shows it: what it is and whether it is paid. */
    private static String order() throws Exception {
        // A fresh list screen is built and waited on until it has rows.
        OrderAllOrderActivity list = Robolectric.buildActivity(OrderAllOrderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.wr_all_order);
        TestSupport.await(() -> rows.getAdapter().getItemCount() > 0);
        // Idling lays the RecyclerView out, so position 0 has a view holder to read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.tv_order_memo)).getText() + " " + ((TextView) row.findViewById(R.id.tv_order_state)).getText();
    }

    /**
     * Like the certification test's helper, but it keeps the reply and asserts a 200 code, so a
     * refused password fails here rather than in a later wait.
     */
    private static void setPayPassword(String password) throws Exception {
        BeanPublic[] reply = new BeanPublic[1];
        EasyHttp.post(TestSupport.screen()).api(new SubmitPaymentPwdApi(password)).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply[0] = result;
            }
        });
        TestSupport.await(() -> reply[0] != null);
        assertEquals(200, reply[0].getCode());
    }
}
