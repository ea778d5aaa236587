/*
 * Checks, under Robolectric, that each of four entertainment pages shows a list of three places
 * once it is added to a real PeripheralEntertainmentActivity, and that tapping a place shows the
 * same "we are working on it" toast. host builds the activity, adds the page over its content view
 * and drains the main looper, so the page's view exists before the test reads it.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hg.superflight.R;
import com.hg.superflight.activity.PeripheralEntertainmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older pages of the entertainment near an airport (bath, massage, chess, gym), in the screen of that name. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFragmentsTest {

    @Test
    public void eachPageListsItsPlacesAndSaysTheyAreComing() {
        // The four pages share the list id and the behaviour, so one loop checks them all, and
        // each page gets its own new host activity.
        for (Fragment page : new Fragment[]{new ScouringFragment(), new KneadFramage(), new ChessFragment(), new PhysicalFragment()}) {
            host(page);
            ListView places = page.getView().findViewById(R.id.lv_collection);
            assertEquals(3, places.getAdapter().getCount());
            // Position 1 is the middle of the three rows.
            shadowOf(places).performItemClick(1);
            assertEquals("我们正在努力中！！！", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The page in PeripheralEntertainmentActivity, whose older twin made it. */
    static void host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(PeripheralEntertainmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // Without idling the main looper the commit stays queued, and page.getView() would still
        // be null when the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
