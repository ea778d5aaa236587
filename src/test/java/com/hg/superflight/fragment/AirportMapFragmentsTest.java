package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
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
        AirportRadarActivityTest.tap(map.airpotrtmapView, new LatLng(22.578631, 100.0069666));
        window(map, R.id.ll_airport).performClick();
        assertEquals(AirportDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AirportRadarActivityTest.tap(map.airpotrtmapView, new LatLng(22.424003, 110.75717));
        window(map, R.id.ll_invest).performClick();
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

    static FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(AirPortActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A view of the info window shown on the map. */
    static View window(Fragment map, int id) {
        MapView view = map.getView().findViewById(R.id.airpotrtmapView);
        return view.findViewById(id);
    }
}
