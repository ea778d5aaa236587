/*
 * Drives the radar screen under Robolectric. After the map loads, the helicopter filter is picked,
 * and a tap where a fixed-wing marker stood starts nothing. A tap on a helicopter marker opens its
 * flight screen, whose information row opens the dynamics screen, and that screen must show the
 * position PositionSetting reports. tap turns a map coordinate into a screen point through the
 * map's projection and sends a down and an up touch there.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.PositionSetting;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The radar: each kind of aircraft's markers, a marker's flight, then its dynamics at the phone's position. */
@RunWith(RobolectricTestRunner.class)
public class AirportRadarActivityTest {

    @Test
    public void aHelicoptersMarkerLeadsToItsDynamics() {
        AirportRadarActivity radar = Robolectric.buildActivity(AirportRadarActivity.class).setup().get();
        // Three seconds of main-looper time let the screen's delayed work run before the radar
        // panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, radar.findViewById(R.id.ll_radar02).getVisibility());
        radar.findViewById(R.id.ll_radar_helicopter).performClick();
        // the fixed-wing markers are gone
        tap(radar.airpotrtmapView, new LatLng(22.5949003, 113.9371777));
        // Null means the tap on a fixed-wing marker's coordinate hit nothing, because the filter
        // removed those markers.
        assertNull(shadowOf(radar).getNextStartedActivity());
        tap(radar.airpotrtmapView, new LatLng(22.5524003, 113.8371777));
        // Each screen is built from the intent its predecessor started rather than a fresh one, so
        // whatever the predecessor put into that intent reaches it.
        AirportRadarShowActivity show = Robolectric.buildActivity(AirportRadarShowActivity.class,
                shadowOf(radar).getNextStartedActivity()).setup().get();

        show.findViewById(R.id.ll_radar_imformation).performClick();
        AirportRadarDynamicActivity dynamic = Robolectric.buildActivity(AirportRadarDynamicActivity.class,
                shadowOf(show).getNextStartedActivity()).setup().get();
        // Idling runs the posted work that fills the text views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(PositionSetting.latitude()), text(dynamic, R.id.tv_latitude));
        assertEquals(String.valueOf(PositionSetting.longitude()), text(dynamic, R.id.tv_longitude));
        assertEquals(PositionSetting.province() + PositionSetting.city(), text(dynamic, R.id.tv_radar_address));
    }

    /** A tap on the map just above the position, where a marker's icon stands. */
    public static void tap(MapView map, LatLng at) {
        Point point = map.getMap().getProjection().toScreenLocation(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands two pixels above the projected point, where the icon stands over its
            // anchor. Both events use 0 for down time, event time and meta state.
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y - 2, 0));
        }
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
