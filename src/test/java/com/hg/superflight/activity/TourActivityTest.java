/*
 * Tests the tour module. It covers scenic routes and tickets near a position, route details and
 * collections, and route and ticket orders that are left unpaid. It also covers the order list and
 * a traveller refused for a wrong ID number. Data is posted through the app's own request classes
 * (post, routeOrder, send), and then the screens are walked as a member taps them. route opens a
 * posted spot from a tour page placed at its latitude. index and row poll a list until a named row
 * appears. next picks a screen's start out of the others it made. Between clicks the main looper
 * is idled, because the screens bound with ButterKnife drop a click that follows too closely.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.PositionSetting;
import com.google.gson.JsonParser;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.PostAttractionsApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.RouteNoticeFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import server.Flying;

@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {

    /** ButterKnife takes a click again only once the frame after the last one has run: let it run, for the next test. */
    @After
    public void letTheLastClickEnd() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheRoutesAndTicketsNearby() throws Exception {
        TestSupport.logIn("13120000002", "pass1234");
        // The spot is posted at the position PositionSetting reports, so the home page's own
        // position finds it nearby.
        post("都江堰", "90", PositionSetting.latitude(), PositionSetting.longitude());
        // from the home page, where the position is
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(4).performClick();
        // Child 4 of the home menu opens TourActivity, built here from the intent the home page
        // started.
        TourActivity tour = Robolectric.buildActivity(TourActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView routes = tour.findViewById(R.id.lv_recommend);
        View row = row(routes, "都江堰");
        // The price shows as the posted price, spaces, and a per-seat suffix.
        assertEquals("90     ¥/位", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        tour.findViewById(R.id.ll_tour_ticket).performClick();
        TourTicketActivity tickets = Robolectric.buildActivity(TourTicketActivity.class, shadowOf(tour).getNextStartedActivity()).setup().get();
        assertNotNull(row(tickets.findViewById(R.id.lv_tourticket), "都江堰"));

        shadowOf(Looper.getMainLooper()).idle();
        // The search button must start SearchPlan. That is all this test checks of it.
        tour.findViewById(R.id.bt_search).performClick();
        assertEquals(SearchPlan.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRouteShowsItsDetailsAndOnceCollectedOpensFromTheCollections() throws Exception {
        TestSupport.logIn("13120000003", "pass1234");
        // The spot is posted at latitude 29.60 and longitude 100.0, and opened from a tour page at
        // that same position.
        RouteDetailsActivity route = route("峨眉山", "99", 29.60);
        assertEquals("峨眉山", ((TextView) route.findViewById(R.id.tv_about)).getText().toString());
        assertEquals("99    ¥/人", ((TextView) route.findViewById(R.id.tv_total)).getText().toString());
        // The introduction is the one post builds as the name followed by a fixed suffix.
        assertEquals("峨眉山的介绍", ((TextView) route.findViewById(R.id.tv_introduce)).getText().toString());
        route.findViewById(R.id.ll_buy_ticket_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the notice puts a RouteNoticeFragment into fl_notice once the main looper has
        // run.
        assertTrue(route.getSupportFragmentManager().findFragmentById(R.id.fl_notice) instanceof RouteNoticeFragment);

        collect(route);
        TicketDetailsActivity ticket = fromCollections("峨眉山");
        TestSupport.await(() -> ((TextView) ticket.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("峨眉山", ((TextView) ticket.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("峨眉山路1号", ((TextView) ticket.findViewById(R.id.tv_address)).getText().toString());

        // shown as collected when opened again
        RouteDetailsActivity again = Robolectric.buildActivity(RouteDetailsActivity.class, route.getIntent()).setup().get();
        ImageView icon = again.findViewById(R.id.iv_collection);
        // The icon is checked by the drawable resource it was made from, not by its look.
        TestSupport.await(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.collection_true);
    }

    @Test
    public void aRouteIsOrderedForItsTravellersAndLeftUnpaid() throws Exception {
        TestSupport.logIn("13120000006", "pass1234");
        // An insurer is added to the server first, so the order form has one to list.
        Flying.add(TestSupport.server(), "insurance", Map.of("title", "旅游意外险", "firmName", "平安", "logo", "", "price", "10"));
        RouteDetailsActivity route = route("乐山大佛", "150", 27.00);
        route.findViewById(R.id.bt_submit).performClick();
        TourRouteSubmitOrderActivity order = Robolectric.buildActivity(TourRouteSubmitOrderActivity.class, shadowOf(route).getNextStartedActivity()).setup().get();
        // The start place is the address post built (name plus the street suffix) followed by a
        // departure suffix.
        assertEquals("乐山大佛路1号出发", ((TextView) order.findViewById(R.id.tv_start_add)).getText().toString());

        // a traveller, stored with the member's passengers
        order.findViewById(R.id.ll_add_people).performClick();
        ShadowActivity.IntentForResult people = shadowOf(order).getNextStartedActivityForResult();
        FlightPeopleDetailActivity traveller = Robolectric.buildActivity(FlightPeopleDetailActivity.class, people.intent).setup().get();
        ((EditText) traveller.findViewById(R.id.et_flightname)).setText("张三");
        ((EditText) traveller.findViewById(R.id.et_flightID)).setText("510104199001011230");
        traveller.getTitleBar().getRightView().performClick();
        TestSupport.await(traveller::isFinishing);
        shadowOf(order).receiveResult(people.intent, Activity.RESULT_OK, shadowOf(traveller).getResultIntent());
        // One traveller at the price of 150 gives ¥150.0.
        assertEquals("¥150.0", ((TextView) order.findViewById(R.id.tv_total)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.ll_dateinput).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick.intent).setup().get();
        // The last day the calendar offers is picked. The date the calendar returns must then show
        // on the form.
        String date = pickLastDay(calendar);
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        assertEquals(date, ((TextView) order.findViewById(R.id.tv_date)).getText().toString());

        // the insurers come a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView insurers = order.findViewById(R.id.lv_insurance);
        TestSupport.await(() -> insurers.getAdapter().getCount() > 0);
        // The last insurer's checkbox is ticked.
        insurers.getAdapter().getView(insurers.getAdapter().getCount() - 1, null, insurers).findViewById(R.id.cb_select).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.bt_submit).performClick();
        // Submitting may start other screens before the payment page. next waits for the
        // PaymentOrderActivity start among them.
        PaymentOrderActivity pay = Robolectric.buildActivity(PaymentOrderActivity.class, next(order, PaymentOrderActivity.class)).setup().get();
        assertEquals("乐山大佛", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥150.0", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        pay.findViewById(R.id.tv_submit).performClick();
        // Confirming the payment dialog starts the payment. The wait ends on the toast the failed
        // payment shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // stored once, with its price and travellers
        ListView orders = tourOrders();
        View stored = row(orders, "景点游览");
        // Exactly one row: one submission stores one order.
        assertEquals(1, orders.getAdapter().getCount());
        assertEquals("¥150.0", ((TextView) stored.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("1人", ((TextView) stored.findViewById(R.id.tv_people)).getText().toString());
        assertEquals("待支付", ((TextView) stored.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aTicketIsBookedForADateAndACountAndLeftUnpaid() throws Exception {
        TestSupport.logIn("13120000004", "pass1234");
        // The ticket spot must be collected first, because the ticket page is reached from the
        // collections.
        collect(route("九寨沟", "120", 33.20));
        TicketDetailsActivity details = fromCollections("九寨沟");
        TestSupport.await(() -> ((TextView) details.findViewById(R.id.tv_name)).length() > 0);
        ListView kinds = details.findViewById(R.id.lv_ticketbook);
        kinds.getAdapter().getView(0, null, kinds).findViewById(R.id.tv_book).performClick();
        TourTicketSubmitOrderActivity order = Robolectric.buildActivity(TourTicketSubmitOrderActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("九寨沟", ((TextView) order.findViewById(R.id.tv_tourname)).getText().toString());

        order.findViewById(R.id.ll_dateinput).performClick();
        // The calendar is built from a peek of the request, and the same request is taken off in
        // the next line when the result is delivered.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, shadowOf(order).peekNextStartedActivityForResult().intent).setup().get();
        String date = pickLastDay(calendar);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        assertEquals(date, ((TextView) order.findViewById(R.id.tv_date)).getText().toString());
        // Two adds then one reduce leave the count at 2, as asserted. Idling before each click
        // keeps ButterKnife from dropping it.
        for (int view : new int[]{R.id.ll_add, R.id.ll_add, R.id.ll_reduce}) {
            shadowOf(Looper.getMainLooper()).idle();
            order.findViewById(view).performClick();
        }
        assertEquals("2", ((TextView) order.findViewById(R.id.tv_num)).getText().toString());
        // 2 tickets at 120 each give ¥240.
        assertEquals("¥240", ((TextView) order.findViewById(R.id.tv_total)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.bt_submit).performClick();
        PaymentOrderActivity pay = Robolectric.buildActivity(PaymentOrderActivity.class, next(order, PaymentOrderActivity.class)).setup().get();
        assertEquals("¥240", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        pay.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Alipay's stand-in answers unpaid
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        View booked = row(tourOrders(), "景点游览");
        // The stored order shows its price with one decimal, ¥240.0, where the form showed ¥240.
        assertEquals("¥240.0", ((TextView) booked.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("待支付", ((TextView) booked.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void tourOrdersShowWhetherPaidAndAnUnpaidOneReopens() throws Exception {
        TestSupport.logIn("13120000005", "pass1234");
        // The member's balance is credited with 500 and a payment password is set, so a route
        // order can be paid from the balance.
        TestSupport.server().credit("13120000005", "500");
        assertEquals(200, send(new SubmitPaymentPwdApi("123456")).getCode());
        // An empty bundle gives the tour page no position extras. It is used only to reach the
        // order list.
        TourActivity tour = Robolectric.buildActivity(TourActivity.class, new Intent().putExtras(new Bundle())).setup().get();
        // two route orders, as the order form sends them; the first paid from the balance
        String paid = routeOrder("199.0");
        routeOrder("398.0");
        // 654321 is not the password set above, so the server answers 400. The right password then
        // pays with 200.
        assertEquals(400, send(new BalancePaymentApi(paid, "654321")).getCode());
        assertEquals(200, send(new BalancePaymentApi(paid, "123456")).getCode());

        ListView orders = tourOrders(tour);
        index(orders, "景点游览");
        // Row 0 is the unpaid 398.0 order and row 1 the paid one. totalNumber 2 shows as 2人.
        View unpaid = orders.getAdapter().getView(0, null, orders);
        assertEquals("¥398.0", ((TextView) unpaid.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("待支付", ((TextView) unpaid.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("2人", ((TextView) unpaid.findViewById(R.id.tv_people)).getText().toString());
        assertEquals("已支付", ((TextView) orders.getAdapter().getView(1, null, orders).findViewById(R.id.tv_state)).getText().toString());

        Activity host = (Activity) orders.getContext();
        orders.performItemClick(orders.getAdapter().getView(1, null, orders), 1, 1);
        // Tapping the paid row starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        orders.performItemClick(unpaid, 0, 0);
        // Tapping the unpaid row reopens the route order form from the order.
        TourRouteSubmitOrderActivity form = Robolectric.buildActivity(TourRouteSubmitOrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("景点游览", ((TextView) form.findViewById(R.id.tv_about)).getText().toString());
        // The reopened form shows the order's startPlace with the departure suffix added.
        assertEquals("成都出发", ((TextView) form.findViewById(R.id.tv_start_add)).getText().toString());
    }

    /** Posts a scenic spot, as PostAttractionsActivity sends it. */
    private static void post(String name, String price, double latitude, double longitude) throws Exception {
        // The address and the introduction are built from the name, and later tests assert on
        // both. The price is sent in two fields.
        assertEquals(200, send(new PostAttractionsApi(name, name + "路1号", "02800000000", "5", name + "的介绍",
                " 08:00", " 18:00", "", "1", price, price, String.valueOf(latitude), String.valueOf(longitude), "", "[]")).getCode());
    }

    /** A route order of two, as TourRouteSubmitOrderActivity sends it; its order number. */
    private static String routeOrder(String totalPrice) throws Exception {
        // The same fields TourRouteSubmitOrderActivity sends: two passengers, with totalNumber 2
        // to match.
        HashMap<String, Object> form = new HashMap<>();
        form.put("orderDesc", "景点游览");
        form.put("passengers", "[\"张三\",\"李四\"]");
        form.put("totalPrice", totalPrice);
        form.put("totalNumber", "2");
        form.put("startPlace", "成都");
        form.put("startDate", "2030-01-01");
        String[] orderNum = new String[1];
        // Goes through the older NetWorkUtil path with the token from BaseUtil, as the order form
        // does.
        NetWorkUtil.getInstance().getPaySn(form, BaseUtil.getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The order number comes back in the reply's msg field.
                orderNum[0] = JsonParser.parseString(result).getAsJsonObject().get("msg").getAsString();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the number becomes the empty string, so the wait ends and the caller
                // gets no order number.
                orderNum[0] = "";
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        TestSupport.await(() -> orderNum[0] != null);
        return orderNum[0];
    }

    private static BeanPublic send(IRequestApi api) throws Exception {
        BeanPublic[] reply = new BeanPublic[1];
        // Each API is posted with EasyHttp from the current screen, and the reply is awaited
        // before it is returned.
        EasyHttp.post(TestSupport.screen()).api(api).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply[0] = result;
            }
        });
        TestSupport.await(() -> reply[0] != null);
        return reply[0];
    }

    /** A spot posted at the latitude, opened from the tour page there. */
    private static RouteDetailsActivity route(String name, String price, double latitude) throws Exception {
        // The longitude is always 100.0, so only the latitude tells the tests' spots apart.
        post(name, price, latitude, 100.0);
        Bundle here = new Bundle();
        here.putDouble("latitude", latitude);
        here.putDouble("longitude", 100.0);
        TourActivity tour = Robolectric.buildActivity(TourActivity.class, new Intent().putExtras(here)).setup().get();
        ListView routes = tour.findViewById(R.id.lv_recommend);
        // The tap goes to the row that shows the name, wherever the server's order puts it.
        int i = index(routes, name);
        routes.performItemClick(routes.getAdapter().getView(i, null, routes), i, i);
        return Robolectric.buildActivity(RouteDetailsActivity.class, shadowOf(tour).getNextStartedActivity()).setup().get();
    }

    private static void collect(RouteDetailsActivity route) throws Exception {
        // The main looper is idled first, so ButterKnife takes this click after any earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        route.findViewById(R.id.iv_collection).performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The spot's row in the scenic tab of the collections, tapped. */
    private static TicketDetailsActivity fromCollections(String name) throws Exception {
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ((ViewPager) collections.findViewById(R.id.vp_collection)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tag FragmentPagerAdapter gives its pages:
        // android:switcher:, the pager's id, and the position.
        RecyclerView list = collections.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_collection + ":2")
                .getView().findViewById(R.id.rv_collection);
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.getChildAt(0);
        // The first row must be the spot just collected. Each test logs in as its own member.
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_hotelname)).getText().toString());
        row.performClick();
        return Robolectric.buildActivity(TicketDetailsActivity.class, shadowOf(collections).getNextStartedActivity()).setup().get();
    }

    /** The tour orders, opened from the tour page. */
    private static ListView tourOrders() throws Exception {
        return tourOrders(Robolectric.buildActivity(TourActivity.class, new Intent().putExtras(new Bundle())).setup().get());
    }

    private static ListView tourOrders(TourActivity tour) throws Exception {
        // The tour record button opens TourOrderActivity, which is built from its intent.
        tour.findViewById(R.id.ll_tour_record).performClick();
        TourOrderActivity orders = Robolectric.buildActivity(TourOrderActivity.class, shadowOf(tour).getNextStartedActivity()).setup().get();
        return orders.findViewById(R.id.lv_tour_order);
    }

    /** The calendar's last day, tapped; its date. */
    private static String pickLastDay(CalendarActivity calendar) {
        ViewGroup days = calendar.findViewById(R.id.ll_calendar);
        // Weeks are scanned from the last, and children that are not ViewGroups are skipped.
        for (int i = days.getChildCount() - 1; ; i--) {
            if (days.getChildAt(i) instanceof ViewGroup) {
                ViewGroup week = (ViewGroup) days.getChildAt(i);
                for (int j = week.getChildCount() - 1; j >= 0; j--) {
                    // Only cells with text hold a day. The first one found from the end is the
                    // last day offered.
                    if (((TextView) week.getChildAt(j)).length() > 0) {
                        week.getChildAt(j).performClick();
                        // The picked date is read back from the calendar's result intent, under
                        // dateIn.
                        return shadowOf(calendar).getResultIntent().getStringExtra("dateIn");
                    }
                }
            }
        }
    }

    /** The screen's next start of the other screen, once it comes (the starts of other screens passed over). */
    private static Intent next(Activity screen, Class<?> other) throws Exception {
        Intent[] started = new Intent[1];
        TestSupport.await(() -> {
            // Each pass takes off every start queued so far, and the last match is kept. For
            // example, with starts Calendar then Payment queued, asking for Payment returns the
            // Payment intent.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(other.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The list's first row whose name shows the text, once the reply has come. */
    private static View row(ListView list, String text) throws Exception {
        // index waits until the row is there, so the view built here holds the reply's data.
        int i = index(list, text);
        return list.getAdapter().getView(i, null, list);
    }

    private static int index(ListView list, String text) throws Exception {
        int[] found = {-1};
        TestSupport.await(() -> {
            // Scanning stops at once while the adapter is still null. The condition is re-run by
            // TestSupport.await until a row matches.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // Tour order rows show their name in tv_desc. The route and ticket lists use
                // tv_about.
                TextView name = row.findViewById(list.getId() == R.id.lv_tour_order ? R.id.tv_desc : R.id.tv_about);
                if (text.equals(name.getText().toString())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void aTravellerWithAWrongIdNumberIsRefused() {
        // Built with no intent: the ID check runs before anything the form would send.
        FlightPeopleDetailActivity traveller = Robolectric.buildActivity(FlightPeopleDetailActivity.class).setup().get();
        ((EditText) traveller.findViewById(R.id.et_flightname)).setText("张三");
        ((EditText) traveller.findViewById(R.id.et_flightID)).setText("510104199001011234");
        traveller.getTitleBar().getRightView().performClick();
        // The toast asks for a correct ID number and the screen stays open.
        assertEquals(traveller.getString(R.string.input_right_id), ShadowToast.getTextOfLatestToast());
        assertFalse(traveller.isFinishing());
    }
}
