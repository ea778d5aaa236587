/*
 * Covers the rescue screens reached through fromHome(3, …). It reuses SpecialPlaneActivityTest's
 * placed() rule, its LAT and LNG, and its helpers for clicking, opening the next activity and
 * checking a marker bubble. The medical test adds two airports to the server and checks
 * LocationActivity's coordinates, address and marker bubble. It then searches, expecting a single
 * match, and calls for help, expecting StayForHelpActivity centred on LAT. The disaster test
 * checks the cruise detail, then sees RescueDetailActivity refuse to start first without a place,
 * then without a description.
 */
package com.hg.superflight.activity;

import static com.hg.superflight.activity.SpecialPlaneActivityTest.LAT;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.LNG;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.click;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.fromHome;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.open;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.AirPort.SearchAirportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Rescue: the kinds, the member's location and the airports near it, the search for one, the call for help. */
@RunWith(RobolectricTestRunner.class)
public class RescueActivityTest {

    /**
     * Shared rule from SpecialPlaneActivityTest. The location assertions below expect exactly its
     * LAT and LNG.
     */
    @Rule
    public final TestRule place = SpecialPlaneActivityTest.placed();

    @Test
    public void aMedicalRescueShowsTheAirportsNearAndCallsForHelp() throws Exception {
        StubServer server = TestSupport.server();
        // Both airports share the searched prefix. One, of class "6", sits at the member's point;
        // the other, of class "1", lies 0.02 degrees further north.
        server.addAirport("穗一五急救民航场", "6", LAT, LNG, "广州市天河区");
        server.addAirport("穗一五急救一类场", "1", LAT + 0.02, LNG, "广州市越秀区");
        TestSupport.logIn("13150000021", "pass1234");
        RescueActivity rescue = fromHome(3, RescueActivity.class);
        click(rescue.findViewById(R.id.fr_help));
        LocationActivity location = open(rescue, LocationActivity.class);
        assertEquals(location.getString(R.string.emergency_call), ((TextView) location.findViewById(R.id.bu_sure)).getText().toString());
        // The coordinates line joins the raw double values as N<lat>°, E<lng>°, so the expected
        // text is built the same way.
        TestSupport.await(() -> ("N" + LAT + "°, E" + LNG + "°").equals(text(location, R.id.tv_zuobiao)));
        assertEquals("四川省成都市", text(location, R.id.tv_location));
        MapView map = location.findViewById(R.id.tmv_location);
        // each tap on a marker shows or hides its bubble
        TestSupport.await(() -> shows(map, LAT, LNG, R.id.airdizhi));
        // The bubble awaited is the marker at LAT, LNG, so its address is the class "6" airport's.
        assertEquals("广州市天河区", ((TextView) map.findViewById(R.id.airdizhi)).getText().toString());

        // the search looks for airports of the first class near the member
        click(location.findViewById(R.id.ll_sousuo));
        SearchAirportActivity search = open(location, SearchAirportActivity.class);
        ((EditText) search.findViewById(R.id.et_searchcontent)).setText("穗一五急救");
        search.findViewById(R.id.tv_search).performClick();
        ListView found = search.findViewById(R.id.lv_list);
        TestSupport.await(() -> found.getAdapter().getCount() > 0);
        // Both added airports match the typed text, yet exactly one is listed.
        assertEquals(1, found.getAdapter().getCount());

        click(location.findViewById(R.id.bu_sure));
        StayForHelpActivity help = open(location, StayForHelpActivity.class);
        MapView waiting = help.findViewById(R.id.tmv_stay_for_help);
        // The wait compares the map centre to LAT with ==, so the map must be centred on that
        // exact value.
        TestSupport.await(() -> waiting.getMap().getMapStatus().target.latitude == LAT);
    }

    @Test
    public void aDisasterIsReportedWithItsPlaceThenHelpIsAwaited() throws Exception {
        TestSupport.logIn("13150000022", "pass1234");
        RescueActivity rescue = fromHome(3, RescueActivity.class);
        click(rescue.findViewById(R.id.fr_xunhang));
        RescueDetailActivity cruise = open(rescue, RescueDetailActivity.class);
        // The cruise entry opens RescueDetailActivity titled with air_cruise, and the member's
        // mobile shows as the requester.
        assertEquals(rescue.getString(R.string.air_cruise), cruise.getTitleBar().getTitle().toString());
        assertEquals("13150000022", text(cruise, R.id.tv_request));

        click(rescue.findViewById(R.id.fr_zaihai));
        RescueDetailActivity detail = open(rescue, RescueDetailActivity.class);
        click(detail.findViewById(R.id.fr_start));
        // With no place chosen, starting is refused with the location prompt.
        assertEquals(detail.getString(R.string.please_select_location), ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.rl_choose_location));
        ShadowActivity.IntentForResult toLocation = shadowOf(detail).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, toLocation.intent).setup().get();
        TestSupport.await(() -> !text(location, R.id.tv_zuobiao).isEmpty());
        click(location.findViewById(R.id.bu_sure));
        // RESULT_OK is passed with LocationActivity's own result intent, so the detail screen
        // shows whatever address and coordinates it chose.
        shadowOf(detail).receiveResult(toLocation.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("四川省成都市", text(detail, R.id.tv_address));
        assertEquals("N" + LAT + "°, E" + LNG + "°", text(detail, R.id.tv_location));

        click(detail.findViewById(R.id.fr_start));
        // With the place set, the next refusal is for the missing description: the place is
        // checked first, then the text.
        assertEquals(detail.getString(R.string.please_input_info), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_introduction)).setText("山火，两人被困");
        click(detail.findViewById(R.id.fr_start));
        // Once the description is filled, starting is expected to open StayForHelpActivity from
        // the detail screen.
        open(detail, StayForHelpActivity.class);
    }

    /**
     * Reads a TextView's text as a String so it can be compared with expected strings.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
