/*
 * Places each older airport map fragment in an AirPortActivity and taps points on its Baidu
 * MapView to open marker info windows. The test then clicks views inside those windows. The first
 * two tests tap fixed coordinates where markers are expected; the airport view must start
 * AirportDetailsActivity, and one marker's other view shows a toast. The third logs in and adds an
 * airport on the test server at a known point for each of two levels. That level is passed in each
 * fragment's arguments, and the window appears only after the fragment's first position fix has
 * loaded nearby airports. host and window are package-visible for other tests.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.AirPortActivity;
import com.hg.superflight.activity.AirportDetailsActivity;
import com.hg.superflight.activity.zUnUsed.AirportRadarActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older airport maps, in the airport screen whose older twin made them: markers of each kind, their windows. */
@RunWith(RobolectricTestRunner.class)
public class AirportMapFragmentsTest {

    @Test
    public void theTemporaryAndPlannedAirportsShowTheirWindows() {
        LsTypeFragment map = new LsTypeFragment();
        FragmentActivity host = host(map);
        // These fixed points are where the fragment's markers are expected; a tap elsewhere opens
        // no window, and window() would then return null.
        AirportRadarActivityTest.tap(map.airpotrtmapView, new LatLng(22.578631, 100.0069666));
        window(map, R.id.ll_airport).performClick();
        assertEquals(AirportDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AirportRadarActivityTest.tap(map.airpotrtmapView, new LatLng(22.424003, 110.75717));
        window(map, R.id.ll_invest).performClick();
        // ll_invest only shows a toast here; no activity is started for it.
        assertEquals("页面跳转", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWaterAirportsShowTheirWindows() {
        WaterTypeFragment map = new WaterTypeFragment();
        FragmentActivity host = host(map);
        AirportRadarActivityTest.tap(map.airpotrtmapView, new LatLng(22.5698631, 114.006942));
        window(map, R.id.ll_airport).performClick();
        assertEquals(AirportDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAirportsOfTheLevelAroundTheMemberShowTheirDetails() throws Exception {
        TestSupport.logIn("13160000081", "pass1234");
        Fragment[] maps = {new TwoTypeFragment(), new ThereTypeFragment()};
        for (int i = 0; i < maps.length; i++) {
            Fragment map = maps[i];
            // level is 2 for TwoTypeFragment and 3 for ThereTypeFragment; the latitude steps by i
            // / 100.0, so the airports sit at 30.58 and 30.59 and never share a point.
            String level = String.valueOf(i + 2);
            LatLng at = new LatLng(30.58 + i / 100.0, 104.07);
            String id = TestSupport.server().addAirport("旧地图机场" + level, level, at.latitude, at.longitude, "成都市" + level + "号");
            Bundle arguments = new Bundle();
            // The arguments are set before host adds the fragment, so they are in place when it
            // starts and asks for airports of that level.
            arguments.putString("value", "100");
            arguments.putString("level", level);
            map.setArguments(arguments);
            FragmentActivity host = host(map);
            MapView view = map.getView().findViewById(R.id.airpotrtmapView);
            // the first position fix asks for the airports around it
            TestSupport.await(() -> {
                // Tapping once could come before the airports' reply; retrying the tap until the
                // address view exists covers that delay.
                AirportRadarActivityTest.tap(view, at);
                return window(map, R.id.airdizhi) != null;
            });
            assertEquals("成都市" + level + "号", ((TextView) window(map, R.id.airdizhi)).getText().toString());
            window(map, R.id.ll_airport).performClick();
            // The started intent must carry the id the server returned when this airport was
            // added, tying the window to that airport.
            assertEquals(id, shadowOf(host).getNextStartedActivity().getStringExtra("airport_id"));
        }
    }

    static FragmentActivity host(Fragment page) {
        // AirPortActivity serves only as a FragmentActivity host; the page is added straight into
        // the window's content root.
        FragmentActivity host = Robolectric.buildActivity(AirPortActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // commit is asynchronous; idling the main looper runs the transaction so the fragment's
        // view exists when host returns.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A view of the info window shown on the map. */
    static View window(Fragment map, int id) {
        // The info window is looked up under the MapView, so it is found only while it is shown
        // there.
        MapView view = map.getView().findViewById(R.id.airpotrtmapView);
        return view.findViewById(id);
    }
}
