/*
 * Opens the order page without extras and walks it with the special plane test's click and open
 * helpers. It shows the passenger list, confirms a ticket change, opens the plane page from the
 * title bar, then opens the navigation dynamics and, from there, the range dynamics. The map
 * checks compare the navigation map's centre latitude and the range screen's background colour
 * with fixed expected values.
 */
package com.hg.superflight.activity;

import static com.hg.superflight.activity.SpecialPlaneActivityTest.click;
import static com.hg.superflight.activity.SpecialPlaneActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.hg.superflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A plane order's page (nothing in the program opens it: its manifest entry): its passengers, a change, the plane, its flight dynamics. */
@RunWith(RobolectricTestRunner.class)
public class PlaneOrderDetailsActivityTest {

    @Test
    public void anOrdersPageOpensItsPlaneAndItsFlightDynamics() {
        PlaneOrderDetailsActivity details = Robolectric.buildActivity(PlaneOrderDetailsActivity.class).setup().get();
        click(details.findViewById(R.id.rt_passenger));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lv_passenger).getVisibility());
        click(details.findViewById(R.id.ll_ticket_changes));
        // The change is confirmed in a dialog, and the toast is read straight after the tap with
        // no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("改签成功", ShadowToast.getTextOfLatestToast());

        details.getTitleBar().getRightView().performClick();
        // open is given the class of the screen expected next and returns that screen built, as
        // its use below shows; the plane page is not checked further.
        open(details, PlaneDetailsActivity.class);

        click(details.findViewById(R.id.ll_navigation_dynamics));
        PlaneNavigationDynamicsActivity navigation = open(details, PlaneNavigationDynamicsActivity.class);
        MapView route = navigation.findViewById(R.id.air_map_View);
        // The latitude is a double, so it is compared with a tolerance of 1e-9.
        assertEquals(30.5728, route.getMap().getMapStatus().target.latitude, 1e-9);
        click(navigation.findViewById(R.id.ll_range_information));
        PlaneRangeDynamicActivity range = open(navigation, PlaneRangeDynamicActivity.class);
        // the map stand-in shows a satellite map in its own colour
        assertEquals(0xFF3B5323, ((ColorDrawable) range.findViewById(R.id.air_map_View).getBackground()).getColor());
    }
}
