/*
 * Exercises the airport screens against the StubServer from TestSupport. airports() seeds four
 * airports once and keeps two of their ids in static fields, which the tests compare with what the
 * screens show. Markers are reached by tapping the Baidu map at an airport's projected point
 * through popUp. Started intents are followed into the detail, search, surrounding-service, hotel
 * and entertainment screens. AirportLbsApi is also called directly to check which airports come
 * back for a type and a radius.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.AirPort.SearchAirportActivity;
import com.hg.superflight.base.TestSuperApplication;
import com.hg.superflight.bean.BeanTypeAirports;
import com.hg.superflight.easyapi.api.AirportLbsApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Airports by type on the map, one airport's details and its city's weather, the search by name from the member's position, and what is around an airport. */
@RunWith(RobolectricTestRunner.class)
public class AirPortActivityTest {

    /**
     * Ids the server returned for two seeded airports; null until airports() first runs, which is
     * how that method knows the seeding is done.
     */
    private static String civil;
    private static String general;
    /**
     * Set from the HTTP callback and polled by the test; it holds the answer of the direct
     * AirportLbsApi call.
     */
    private BeanTypeAirports found;

    /** The back office's airports: a civil one 630 m north and a class-one one 960 m east of the located position, civil ones far away. */
    private static synchronized void airports() throws Exception {
        // The null check makes the seeding run once, so every test that calls airports() sees the
        // same four airports, and synchronized keeps two callers from adding them twice.
        if (civil == null) {
            StubServer server = TestSupport.server();
            civil = server.addAirport("双流国际机场", "6", 30.5785, 104.0668, "成都市双流区机场路", "/upload/sl1.png", "/upload/sl2.png");
            general = server.addAirport("温江通用机场", "1", 30.5728, 104.0768, "成都市温江区");
            server.addAirport("咸阳国际机场", "6", 34.4471, 108.7516, "西安市渭城区");
            // farther from the located position, nearer to 0°N 0°E
            server.addAirport("贡嘎国际机场", "6", 29.2978, 90.9119, "拉萨市贡嘎县");
        }
    }

    @Test
    public void showsTheAirportsOfEachTypeAndOnesDetails() throws Exception {
        airports();
        // Weather for 成都 is set before the detail screen opens; its condition 多云, temperature 21,
        // visibility 9 and wind 2 are what the weather text asserted below is built from.
        TestSupport.server().setWeather("成都", "多云", 21, 9, 2, 50, new String[]{"多云", "16", "24"});
        TestSupport.logIn("13130000061", "pass1234");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(7).performClick();
        // The eighth menu item (index 7) is the one whose click starts AirPortActivity.
        AirPortActivity airports = Robolectric.buildActivity(AirPortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextureMapView map = airports.findViewById(R.id.air_map_View);
        // Before any type is picked, tapping the 双流 position shows the civil id; after oneline is
        // clicked, tapping the 温江 position shows the general id.
        assertEquals(civil, popUp(map, new LatLng(30.5785, 104.0668)));

        airports.findViewById(R.id.oneline).performClick();
        assertEquals(general, popUp(map, new LatLng(30.5728, 104.0768)));
        // Clicking the marker window's body starts the detail screen for that airport.
        map.findViewById(R.id.ll_airport).performClick();

        AirportDetailsActivity details = Robolectric.buildActivity(AirportDetailsActivity.class, shadowOf(airports).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> HotelActivityTest.text(details, R.id.airpotname).equals("温江通用机场"));
        assertEquals("成都市温江区", HotelActivityTest.text(details, R.id.airpotaddress));
        // Coordinates are shown in degrees, minutes and seconds: 30.5728° gives 0.5728×60 =
        // 34.368′, so 34′ and 0.368×60 = 22.08″, shown as 22″; 104.0768° gives 4.608′, so 4′ and
        // 0.608×60 = 36.48″, shown as 36″.
        assertEquals("N30°34'22\" , E104°4'36\"", HotelActivityTest.text(details, R.id.airpotzuobiao));
        // the weather of the airport's city
        TestSupport.await(() -> HotelActivityTest.text(details, R.id.tv_weather_information).startsWith("当前天气"));
        assertEquals("当前天气：多云 温度：21°\n能见度：9m 风力：2m/s", HotelActivityTest.text(details, R.id.tv_weather_information));
        // the city is looked up off the main thread
        assertFalse(TestSuperApplication.PlaceGeocoder.onMainThread);
    }

    @Test
    public void findsAnAirportByNameAndShowsWhatIsAroundIt() throws Exception {
        airports();
        TestSupport.logIn("13130000062", "pass1234");
        // The hotel sits at latitude 30.5738, 0.001° north of the located 30.5728; one thousandth
        // of a degree of latitude is about 111 m, the distance the hotel list must show.
        HotelActivityTest.publish("机场周边宾馆", "028-9", 30.5738, "/upload/h.png");
        AirPortActivity airports = Robolectric.buildActivity(AirPortActivity.class).setup().get();
        airports.findViewById(R.id.iv_air_port_sou_suo).performClick();
        SearchAirportActivity search = Robolectric.buildActivity(SearchAirportActivity.class, shadowOf(airports).getNextStartedActivity()).setup().get();
        // nearest to the member first
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText("国际");
        search.findViewById(R.id.tv_search).performClick();
        ListView list = search.findViewById(R.id.lv_list);
        // Three of the four airport names contain 国际 and 温江通用机场 does not, so exactly three rows
        // are awaited; row 0 is 双流, about 630 m away.
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("成都市双流区机场路", ((TextView) row.findViewById(R.id.airdizhi)).getText().toString());
        shadowOf(list).performItemClick(0);
        Intent toDetails = shadowOf(search).getNextStartedActivity();
        // The row's click hands the airport id on as the airport_id extra, which the detail screen
        // built next loads from.
        assertEquals(civil, toDetails.getStringExtra("airport_id"));

        AirportDetailsActivity details = Robolectric.buildActivity(AirportDetailsActivity.class, toDetails).setup().get();
        TestSupport.await(() -> HotelActivityTest.text(details, R.id.airpotname).equals("双流国际机场"));
        details.findViewById(R.id.bu_zb).performClick();
        PeripheralServiceActivity around = Robolectric.buildActivity(PeripheralServiceActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The three service rows and the screens they must start, paired by index.
        Class<?>[] services = {TourRouteActivity.class, HotelActivity.class, PeripheralEntertainmentActivity.class};
        int[] rows = {R.id.lvyou, R.id.jiudian, R.id.yule};
        for (int i = 0; i < rows.length; i++) {
            // ButterKnife takes the next click once the main thread has run
            shadowOf(Looper.getMainLooper()).idle();
            around.findViewById(rows[i]).performClick();
            // Peeking leaves the intent queued so the branches below can take it; each one must be
            // taken before the next click, or the next peek would read an older intent.
            assertEquals(services[i].getName(), shadowOf(around).peekNextStartedActivity().getComponent().getClassName());
            if (i == 1) {
                // the hotels around it, at their distance from the member
                HotelActivity hotels = Robolectric.buildActivity(HotelActivity.class, shadowOf(around).getNextStartedActivity()).setup().get();
                RecyclerView found = hotels.findViewById(R.id.rv_hotel);
                TestSupport.await(() -> HotelActivityTest.texts(found, R.id.tv_hotelname).contains("机场周边宾馆"));
                View hotel = HotelActivityTest.row(found, R.id.tv_hotelname, "机场周边宾馆");
                assertEquals("距您的定位111米", ((TextView) hotel.findViewById(R.id.tv_hotelwhere)).getText().toString());
            } else if (i == 0) {
                shadowOf(around).getNextStartedActivity();
            }
        }
        // The entertainment intent from the last pass was only peeked, so it is taken here.
        PeripheralEntertainmentActivity fun = Robolectric.buildActivity(PeripheralEntertainmentActivity.class, shadowOf(around).getNextStartedActivity()).setup().get();
        ViewPager pages = fun.findViewById(R.id.vp_surrounding);
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals("洗浴", String.valueOf(pages.getAdapter().getPageTitle(1)));
        // The first attached fragment is taken as the first page, whose list is expected to hold
        // three places.
        ListView places = fun.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_collection);
        assertEquals(3, places.getAdapter().getCount());
    }

    @Test
    public void theTypeAndTheDistanceChooseTheAirports() throws Exception {
        airports();
        TestSupport.logIn("13130000063", "pass1234");
        // The API is called with radius 1000, type 6 and the located position, and the callback
        // stores the parsed result for the wait below.
        EasyHttp.post(TestSupport.screen()).api(new AirportLbsApi("1000", "6", "30.5728", "104.0668")).request(new HttpCallback<BeanTypeAirports>(null) {
            @Override
            public void onSucceed(BeanTypeAirports result) {
                found = result;
            }
        });
        TestSupport.await(() -> found != null);
        List<String> ids = new ArrayList<>();
        for (BeanTypeAirports.DataBean.RowsBean row : found.getData().getRows()) {
            ids.add(row.getId());
        }
        // 咸阳 is 820 km away: in 1000 km, after the nearer one; 温江 is of another type
        assertEquals(2, ids.size());
        // Results come nearest first, so 双流 at about 630 m precedes 咸阳; 贡嘎, well over 1000 km
        // away, is left out.
        assertEquals(civil, ids.get(0));
    }

    /** Taps the map where the airport is, until its marker's window shows; the id it shows. */
    private static String popUp(TextureMapView map, LatLng airport) throws InterruptedException {
        // The tap is retried inside await because the map may not have drawn its markers yet, and
        // each attempt projects the point again in case the projection has changed.
        TestSupport.await(() -> {
            Point at = map.getMap().getProjection().toScreenLocation(airport);
            // Each attempt sends two taps one pixel above the projected point, and it counts as a
            // success once an airid view exists in the map's hierarchy.
            for (int i = 0; i < 2; i++) {
                long now = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
            }
            return map.findViewById(R.id.airid) != null;
        });
        // The id is read from the marker window once it is part of the map's views.
        return ((TextView) map.findViewById(R.id.airid)).getText().toString();
    }

}
