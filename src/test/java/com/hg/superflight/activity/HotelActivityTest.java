/*
 * Four tests drive the hotel screens against the stub server, publishing hotels with the same
 * PostHotelApi request the app uses and building each screen from the intent its predecessor
 * started. The first test checks distance ordering, details, photos, search, and that location
 * updates are dropped on destroy. The second checks collecting and uncollecting, the state read
 * back on reopening, and a stay range picked in the calendar. The third opens the orders page, and
 * the fourth checks that a hotel with an empty price is refused. The golf test also calls send,
 * texts, row and text, so send's static reply field is shared by every caller.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.PostHotelApi;
import com.hg.superflight.util.GpsUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Hotels near the home page's position, one hotel's details, photos, collection and stay dates, and the orders page. */
@RunWith(RobolectricTestRunner.class)
public class HotelActivityTest {

    /**
     * Holds the latest answer for send. Since it is static and reset at the start of each send,
     * two sends must not overlap.
     */
    private static Object reply;

    @Test
    public void listsTheHotelsNearTheLocationAndShowsOnesDetailsAndPhotos() throws Exception {
        TestSupport.logIn("13130000021", "pass1234");
        // 1.1 km and 111 m north of the located position
        publish("望江宾馆", "028-1", 30.5828, "/upload/a.png", "/upload/b.png");
        // 30.5828 − 30.5728 = 0.01° of latitude, about 1.1 km. 30.5738 is 0.001° away, about 111
        // m.
        publish("双流近处宾馆", "028-85506666", 30.5738, "/upload/c.png", "/upload/d.png");
        HotelActivity hotels = hotelsFromTheHomePage();
        RecyclerView list = hotels.findViewById(R.id.rv_hotel);
        TestSupport.await(() -> texts(list, R.id.tv_hotelname).contains("望江宾馆"));
        List<String> names = texts(list, R.id.tv_hotelname);
        // The nearer hotel must come first in the list.
        assertTrue(names.indexOf("双流近处宾馆") < names.indexOf("望江宾馆"));
        View near = row(list, R.id.tv_hotelname, "双流近处宾馆");
        assertEquals("距您的定位111米", ((TextView) near.findViewById(R.id.tv_hotelwhere)).getText().toString());
        // 388 is the price publish sends, shown followed by 起.
        assertEquals("388起", ((TextView) near.findViewById(R.id.tv_hotelprice)).getText().toString());

        near.performClick();
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, shadowOf(hotels).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> text(detail, R.id.tv_hotelname).equals("双流近处宾馆"));
        assertEquals("四川省成都市双流区", text(detail, R.id.tv_hoteladdress));
        assertEquals("028-85506666", text(detail, R.id.tv_phone));
        // 2张 counts the two image paths published for this hotel.
        assertEquals("2张", text(detail, R.id.tv_lookhotel));
        detail.findViewById(R.id.tv_lookhotel).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        String base = TestSupport.server().url();
        // The relative /upload paths come back prefixed with the server URL.
        assertEquals(List.of(base + "/upload/c.png", base + "/upload/d.png"), photos.getStringArrayListExtra("urls"));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, photos).setup().get();
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pv_p_image)).getAdapter().getCount());

        // a search lists the hotels with the words in their names
        ((EditText) hotels.findViewById(R.id.et_searchcontent)).setText("望江");
        hotels.findViewById(R.id.tv_search).performClick();
        // The search replaces the list, so the wait passes only once the nearer hotel has gone.
        TestSupport.await(() -> texts(list, R.id.tv_hotelname).contains("望江宾馆") && !texts(list, R.id.tv_hotelname).contains("双流近处宾馆"));

        // closed, the screen leaves the location updates it asked for, once allowed to
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GpsUtils keeps the Application of the first test that used it; this test's own is taken
        ReflectionHelpers.setStaticField(GpsUtils.class, "instance", null);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A new screen is built from the same intent so that it starts after the permission is
        // granted.
        ActivityController<HotelActivity> again = Robolectric.buildActivity(HotelActivity.class, hotels.getIntent()).setup();
        assertFalse(shadowOf(location).getLocationUpdateListeners().isEmpty());
        again.destroy();
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void collectsAndUncollectsAHotelAndChoosesTheStayDates() throws Exception {
        TestSupport.logIn("13130000022", "pass1234");
        // 30.5729 places the hotel 0.0001° of latitude, about 11 m, north of the located position.
        publish("收藏测试酒店", "028-2", 30.5729, "/upload/e.png");
        HotelActivity hotels = hotelsFromTheHomePage();
        RecyclerView list = hotels.findViewById(R.id.rv_hotel);
        TestSupport.await(() -> texts(list, R.id.tv_hotelname).contains("收藏测试酒店"));
        row(list, R.id.tv_hotelname, "收藏测试酒店").performClick();
        Intent toDetail = shadowOf(hotels).getNextStartedActivity();
        HotelDetailActivity detail = open(toDetail);
        // tour_collection is the icon for a hotel that is not collected; collecting switches it to
        // collection_true.
        assertEquals(R.drawable.tour_collection, icon(detail));
        detail.findViewById(R.id.iv_collect).performClick();
        TestSupport.await(() -> icon(detail) == R.drawable.collection_true);
        assertEquals(detail.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());

        // the state is read back when the hotel is opened again
        HotelDetailActivity again = open(toDetail);
        assertEquals(R.drawable.collection_true, icon(again));
        again.findViewById(R.id.iv_collect).performClick();
        // Uncollecting sets collection_false on this screen, yet a fresh open shows
        // tour_collection, the same as a hotel that was never collected.
        TestSupport.await(() -> icon(again) == R.drawable.collection_false);
        assertEquals(R.drawable.tour_collection, icon(open(toDetail)));

        again.findViewById(R.id.ll_chooseday).performClick();
        Intent toCalendar = shadowOf(again).getNextStartedActivityForResult().intent;
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, toCalendar).setup().get();
        List<View> days = new ArrayList<>();
        // Day cells are gathered depth first as the views that have click listeners.
        collectClickable(calendar.findViewById(R.id.ll_calendar), days);
        // Cells 0 and 3 are picked. The asserts treat cell 0 as today, so cell 3 is three days
        // later, a stay of three nights.
        days.get(0).performClick();
        days.get(3).performClick();
        // The calendar's result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(again).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        assertEquals(format.format(day.getTime()), text(again, R.id.tv_inday));
        day.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(format.format(day.getTime()), text(again, R.id.tv_outday));
        assertEquals("共3晚", text(again, R.id.tv_live_days));
    }

    @Test
    public void theOrdersPageOpensFromThePaidPage() throws Exception {
        TestSupport.logIn("13130000023", "pass1234");
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, new Intent().putExtra("pay", "true")).setup().get();
        paid.findViewById(R.id.tv_personcenter).performClick();
        HotelViewOrderActivity orders = Robolectric.buildActivity(HotelViewOrderActivity.class, shadowOf(paid).getNextStartedActivity()).setup().get();
        // The orders list opened from the paid page is checked to hold 9 rows.
        assertEquals(9, ((ListView) orders.findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    @Test
    public void aHotelIsPublishedWithAPrice() throws Exception {
        TestSupport.logIn("13130000024", "pass1234");
        // Price is the fourth argument and is empty here, so the server's BeanPublic code is 400
        // instead of 200.
        assertEquals(400, send(new PostHotelApi("无价酒店", "成都", "028-3", "", "1", "", "30.57", "104.06", "/c.png", "[]")).getCode());
    }

    /** Publishes a hotel at the latitude (on the located longitude) through the app's own request, as PostHotelActivity sends it. */
    static void publish(String name, String tel, double latitude, String... images) throws Exception {
        // Builds a JSON array of the quoted image paths. A comma is added only once the buffer is
        // longer than "[", so two images give ["/upload/c.png","/upload/d.png"]. images must hold
        // at least one path, because images[0] is sent as the cover with the server URL in front.
        StringBuilder urls = new StringBuilder("[");
        for (String image : images) {
            urls.append(urls.length() > 1 ? "," : "").append('"').append(image).append('"');
        }
        BeanPublic bean = send(new PostHotelApi(name, "四川省成都市双流区", tel, "388", "4", "近机场",
                String.valueOf(latitude), "104.0668", TestSupport.server().url() + images[0], urls.append("]").toString()));
        assertEquals(200, bean.getCode());
    }

    static BeanPublic send(IRequestApi api) throws Exception {
        // Cleared so the await waits for this request. Only onSucceed sets reply, so a failed
        // request leaves it null.
        reply = null;
        EasyHttp.post(TestSupport.screen()).api(api).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply = result;
            }
        });
        TestSupport.await(() -> reply != null);
        // The cast holds because reply was set by onSucceed with a BeanPublic.
        return (BeanPublic) reply;
    }

    /** The hotel module of the home page, as its menu opens it. */
    static HotelActivity hotelsFromTheHomePage() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(1).performClick();
        return Robolectric.buildActivity(HotelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static HotelDetailActivity open(Intent toDetail) throws InterruptedException {
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, toDetail).setup().get();
        // Waits until the name is filled, so the details have loaded before the screen is
        // returned.
        TestSupport.await(() -> text(detail, R.id.tv_hotelname).length() > 0);
        return detail;
    }

    private static int icon(HotelDetailActivity detail) {
        // getCreatedFromResId gives the drawable's resource id, which is compared with the
        // R.drawable constants.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A view with a listener is added and not descended into; only views without one are searched
     * through their children.
     */
    private static void collectClickable(View view, List<View> into) {
        if (view.hasOnClickListeners()) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The texts of the view with the id in each row the list shows. */
    static List<String> texts(RecyclerView list, int id) {
        // Measuring and laying out at 1080×8000 px makes the RecyclerView create children for the
        // rows that fit, which it does not do before layout. Rows beyond that height are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A row without the view adds null, so the list's indexes stay aligned with the
            // children.
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** The row whose view with the id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        // indexOf gives -1 for a missing text, and getChildAt(-1) then returns null.
        return list.getChildAt(texts(list, id).indexOf(text));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
