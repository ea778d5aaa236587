/*
 * Tests for the special-plane screen, which each test opens from the home page's menu as a
 * logged-in member. A JUnit rule puts this test's coordinates into system properties before each
 * test method and removes them afterwards, so the map and the airport search centre on a fixed
 * place. Each screen a tap starts is built by `open` (or directly with Robolectric) from the
 * intent its parent started. Results from the search, calendar and passenger screens are passed
 * back with `receiveResult`, just as Android would return them. The package-visible static helpers
 * keep one order: tap, idle the main looper, take the next started intent, build that activity.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Special planes: the airports near the member on the map, a plane, the route and day, shared seats reserved for passengers. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPlaneActivityTest {

    /** A position of these tests' own (广州), so the airports near it are theirs. */
    static final double LAT = 23.1291;
    static final double LNG = 113.2644;

    /**
     * JUnit calls this rule's before() ahead of every test method in the class and its after()
     * once the method ends.
     */
    @Rule
    public final TestRule place = placed();

    /** The location stand-in's setting at this position for a test, then back to its default. */
    static TestRule placed() {
        // ExternalResource calls after() in a finally block, so the properties are cleared even
        // when a test fails.
        return new ExternalResource() {
            @Override
            protected void before() {
                // The values are stored as decimal strings, because system properties hold only
                // text.
                System.setProperty("superflight.latitude", String.valueOf(LAT));
                System.setProperty("superflight.longitude", String.valueOf(LNG));
            }

            @Override
            protected void after() {
                // clearProperty removes the key completely instead of leaving an empty value.
                System.clearProperty("superflight.latitude");
                System.clearProperty("superflight.longitude");
            }
        };
    }

    @Test
    public void theMapShowsTheAirportsNearTheMemberAndOneOpensAPlane() throws Exception {
        StubServer server = TestSupport.server();
        // Airport names are specific to this test, so a search for one name returns exactly the
        // single row that place() waits for.
        server.addAirport("穗一五近机场", "6", LAT, LNG, "广州市白云区");
        server.addAirport("穗一五远机场", "6", LAT + 3, LNG, "韶关市");
        TestSupport.logIn("13150000001", "pass1234");
        SpecialPlaneActivity special = fromHome(5, SpecialPlaneActivity.class);
        MapView map = special.findViewById(R.id.mapView);

        // the member's position centres the map; the airport there is marked, the one 330 km away is not
        TestSupport.await(() -> shows(map, LAT, LNG, R.id.ll_home));
        // The 1e-9 tolerance requires the map to be centred exactly on the member's latitude, not
        // just close to it.
        assertEquals(LAT, map.getMap().getMapStatus().target.latitude, 1e-9);
        // shows() may have left the near airport's window open, and ll_home would still be found
        // inside it; hiding the window first means the check below only reflects the tap on the
        // far airport.
        map.getMap().hideInfoWindow();
        tap(map, LAT + 3, LNG);
        assertEquals(null, map.findViewById(R.id.ll_home));

        // A tap on the near airport brings its window back, and tapping that window's ll_home
        // starts the plane screen.
        tap(map, LAT, LNG);
        map.findViewById(R.id.ll_home).performClick();
        PlaneDetailsActivity plane = open(special, PlaneDetailsActivity.class);
        assertNotNull(plane.findViewById(R.id.ll_photo));
    }

    @Test
    public void sharedSeatsAreReservedForTheRouteAndDayPickedWithTheirPassengers() throws Exception {
        StubServer server = TestSupport.server();
        server.addAirport("穗一五甲机场", "6", LAT, LNG, "广州市白云区");
        server.addAirport("穗一五乙机场", "6", 22.27, 113.58, "珠海市金湾区");
        TestSupport.logIn("13150000002", "pass1234");
        SpecialPlaneActivity special = fromHome(5, SpecialPlaneActivity.class);
        click(special.findViewById(R.id.iv_make));
        // No start airport is chosen yet, so the reserve button only shows a toast and starts
        // nothing.
        special.findViewById(R.id.iv_pinji).performClick();
        assertEquals(special.getString(R.string.please_input_your_start_place), ShadowToast.getTextOfLatestToast());

        String today = route(special, "穗一五甲机场", "穗一五乙机场");
        assertEquals("穗一五甲机场", ((TextView) special.findViewById(R.id.et_start)).getText().toString());
        special.findViewById(R.id.iv_pinji).performClick();
        Intent toBack = shadowOf(special).getNextStartedActivity();
        // The extra key "falg" is spelt as the screen spells it; the date must match the day
        // picked in route().
        assertEquals("pinji", toBack.getStringExtra("falg"));
        assertEquals(today, toBack.getStringExtra("date"));
        assertEquals("1", toBack.getStringExtra("type"));

        BackTarckActivity back = Robolectric.buildActivity(BackTarckActivity.class, toBack).setup().get();
        click(back.findViewById(R.id.ll_estimate));
        ReserveInfoActivity reserve = open(back, ReserveInfoActivity.class);
        // click() idles after the tap, which lets the next tap on the reserve screen through.
        click(reserve.findViewById(R.id.ll_add_people));
        ShadowActivity.IntentForResult toPeople = shadowOf(reserve).getNextStartedActivityForResult();
        FlightPeopleDetailActivity people = Robolectric.buildActivity(FlightPeopleDetailActivity.class, toPeople.intent).setup().get();
        ((EditText) people.findViewById(R.id.et_flightname)).setText("李四");
        ((EditText) people.findViewById(R.id.et_flightID)).setText("440106199001011235");
        // The title bar's right view saves the passenger and finishes the screen; the await waits
        // until finishing begins.
        people.getTitleBar().getRightView().performClick();
        TestSupport.await(people::isFinishing);
        shadowOf(reserve).receiveResult(toPeople.intent, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        // ll_name_list holds one group, and each child of that group is a passenger row.
        ViewGroup names = (ViewGroup) ((ViewGroup) reserve.findViewById(R.id.ll_name_list)).getChildAt(0);
        assertEquals("李四", ((TextView) names.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("440106199001011235", ((TextView) names.getChildAt(0).findViewById(R.id.name_id)).getText().toString());

        // the passenger is stored: the passengers' list (its manifest entry) shows it
        AirPeopleDetailActivity stored = Robolectric.buildActivity(AirPeopleDetailActivity.class).setup().get();
        ListView list = stored.findViewById(R.id.air_list);
        // The count must be exactly 1, so the member in this test must start with no stored
        // passengers.
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.air_peoplename)).getText().toString());
    }

    /** The screen as the home page's module of that place in its menu opens it. */
    static <T extends Activity> T fromHome(int module, Class<T> type) {
        // A new home page is built on every call; module is the child index within id_menulayout.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(module).performClick();
        return open(home, type);
    }

    /** Picks the start and the end by searching their names, and the first day the calendar offers (today); that day. */
    static String route(SpecialPlaneActivity special, String start, String stop) throws Exception {
        place(special, R.id.et_start, start);
        place(special, R.id.et_stop, stop);
        special.findViewById(R.id.et_date).performClick();
        ShadowActivity.IntentForResult toCalendar = shadowOf(special).getNextStartedActivityForResult();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, toCalendar.intent).setup().get();
        // The first clickable view in the calendar, found depth-first, is the first day it offers.
        firstClickable(calendar.findViewById(R.id.ll_calendar)).performClick();
        shadowOf(special).receiveResult(toCalendar.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // today() is called after the pick, giving a string in yyyy-MM-dd form that callers
        // compare with the intent's date extra.
        return today();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static void place(SpecialPlaneActivity special, int field, String name) throws Exception {
        special.findViewById(field).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(special).getNextStartedActivityForResult();
        SearchPlan search = Robolectric.buildActivity(SearchPlan.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText(name);
        search.findViewById(R.id.tv_search).performClick();
        ListView list = search.findViewById(R.id.lv_list);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        // The item click passes a null view, position 0 and id 0: the first and only result.
        list.performItemClick(null, 0, 0);
        shadowOf(special).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(name, ((TextView) special.findViewById(field)).getText().toString());
        // Choosing a place also stores its id in MMKV: under startID for the start field and under
        // stopID for any other field.
        assertNotNull(MMKV.defaultMMKV().decodeString(field == R.id.et_start ? "startID" : "stopID"));
    }

    private static View firstClickable(View view) {
        // Pre-order search: a view that has its own listener is returned before any of its
        // children are checked.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null means neither the view nor anything beneath it has a click listener.
        return null;
    }

    /** Whether the map shows the view, tapping the position first when it does not. */
    static boolean shows(MapView map, double latitude, double longitude, int id) {
        // await calls this repeatedly, and it taps only while the view is still missing, so an
        // open window is never tapped closed again.
        if (map.findViewById(id) == null) {
            tap(map, latitude, longitude);
        }
        return map.findViewById(id) != null;
    }

    /** Taps the map where the position shows (just above it, where a marker's icon stands). */
    static void tap(MapView map, double latitude, double longitude) {
        // The projection converts the position into pixel coordinates on the map view.
        Point point = map.getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        long now = SystemClock.uptimeMillis();
        // Both events have the same down and event time and a meta state of 0; y is 2 pixels
        // higher, which lands on the marker icon instead of the exact point.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y - 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y - 2, 0));
    }

    /** A tap on a view bound by ButterKnife, then the frame that lets its next click through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the last tap started, built with its intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so calling it twice
        // returns two different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The check compares class names, so a tap that started a different screen fails here
        // rather than later during setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
