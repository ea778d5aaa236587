/*
 * Covers the air show list and a plane's introduction screen. addPlane posts a plane record into
 * the test server through Flying. home and introduce walk from the home menu to the air show list
 * and open that plane's row. rowOf lays the RecyclerView out so its rows exist to be searched. The
 * helpers are package-visible, and AppointmentExperienceActivityTest reaches a plane through them
 * to book a flight on it.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Flying;

@RunWith(RobolectricTestRunner.class)
public class AirShowActivityTest {

    /** A plane the back office puts on show. */
    static int addPlane(String title) throws Exception {
        // Price 120 and earnest 5000 are plain strings here; the introduction screen shows them as
        // 120万 and ¥5000, and the experience price 1880 is what the booking screen shows.
        return Flying.add(TestSupport.server(), "planeShow", Map.of("title", title, "planeType", title + "-B",
                "fineness", "全新", "price", "120", "experiencePrice", "1880", "earnestMoney", "5000", "seats", "4",
                "introduction", title + "公司简介", "features", "低油耗", "advantage", "好操控"));
    }

    /** The screen the home page's menu item opens. */
    static HomePageActivity home() {
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** The plane's introduction screen, opened from the air show list's row of the plane. */
    static PlaneIntroduceActivity introduce(String title) throws Exception {
        HomePageActivity home = home();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(2).performClick();
        AirShowActivity show = Robolectric.buildActivity(AirShowActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = show.findViewById(R.id.wr_air_show);
        // The list fills from the server asynchronously, so the row is awaited before it is
        // clicked, and rowOf is called once more for the click itself.
        TestSupport.await(() -> rowOf(list, title) != null);
        rowOf(list, title).performClick();
        return Robolectric.buildActivity(PlaneIntroduceActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
    }

    private static android.view.View rowOf(RecyclerView list, String title) {
        // Under Robolectric a RecyclerView has no child rows until it is measured and laid out;
        // the 20000 px height lets many rows be laid out at once, so a plane further down the list
        // can still be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_plane_name);
            // The name view shows the title followed by |, so the title is matched with that
            // appended, and a row without the view is skipped.
            if (name != null && name.getText().toString().equals(title + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsThePlanesAndShowsOnesIntroductionAndDetails() throws Exception {
        TestSupport.logIn("13140000001", "pass1234");
        addPlane("运-5");
        PlaneIntroduceActivity plane = introduce("运-5");
        assertEquals("运-5-B", ((TextView) plane.findViewById(R.id.tv_plane_type)).getText().toString());
        assertEquals("120万", ((TextView) plane.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥5000", ((TextView) plane.findViewById(R.id.tv_earnestMoney)).getText().toString());

        plane.findViewById(R.id.ll_look_plane_detail).performClick();
        TextView company = plane.findViewById(R.id.tv_company_introduction);
        // The details load after the click, so the test waits for the company text before
        // asserting on it.
        TestSupport.await(() -> company.getText().length() > 0);
        assertEquals("运-5公司简介", company.getText().toString());
        assertEquals("好操控", ((TextView) plane.findViewById(R.id.tv_plane_advantage)).getText().toString());
    }
}
