/*
 * Walks the flying hub's navigation. The hub is reached from the seventh entry of the home page
 * menu. Each later screen is built from the intent its predecessor recorded, through next, which
 * also asserts the screen's class. One test follows every link from the hub, the camps list and
 * the four entries of the sports menu. The other adds a paraglider course with three photos on the
 * test server and checks that the photo grid shows three cells.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CommonActivity.PhotoActivity;
import com.hg.superflight.activity.Flying.FlyingParachuteEnrollActivity;
import com.hg.superflight.activity.Flying.FlyingProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.Flying;

/** The flying hub and its projects: camps and the four flying sports. */
@RunWith(RobolectricTestRunner.class)
public class FlyingActivityTest {

    /** The screen the last one started, made with its intent; it must be of the class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // ButterKnife takes the next click only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the next started intent removes it from the shadow's queue, so each recorded
        // start is matched by one read here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the click opened a different screen from the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The flying hub, opened from the home page's menu. */
    static FlyingActivity hub() {
        HomePageActivity home = AirShowActivityTest.home();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(6).performClick();
        return next(home, FlyingActivity.class);
    }

    /** The flying sports' menu, from the hub's projects. */
    static FlyingMotionActivity motion() {
        FlyingActivity hub = hub();
        hub.findViewById(R.id.iv_flying_project).performClick();
        FlyingProjectActivity project = next(hub, FlyingProjectActivity.class);
        project.findViewById(R.id.iv_plane_motion).performClick();
        return next(project, FlyingMotionActivity.class);
    }

    @Test
    public void theHubOpensItsProjects() throws Exception {
        TestSupport.logIn("13140000003", "pass1234");
        FlyingActivity hub = hub();
        hub.findViewById(R.id.iv_flying_study).performClick();
        // The returned screen is dropped; the call only checks the class and that the screen sets
        // up.
        next(hub, FlyingHelicopterStudyActivity.class);
        hub.findViewById(R.id.iv_flying_perform).performClick();
        next(hub, FlyingPerformEnrollActivity.class);

        hub.findViewById(R.id.iv_flying_project).performClick();
        FlyingProjectActivity project = next(hub, FlyingProjectActivity.class);
        project.findViewById(R.id.iv_plane_campaign).performClick();
        FlyingCampaignActivity camps = next(project, FlyingCampaignActivity.class);
        ListView list = camps.findViewById(R.id.lv_flying_campaign);
        // populateItems lays out the list's rows so getChildAt can reach them.
        shadowOf(list).populateItems();
        assertEquals("最新", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sn_time)).getText().toString());
        // The second row, position 1, is clicked, not the first.
        shadowOf(list).performItemClick(1);
        next(camps, FlyingCampaignDetailActivity.class);

        FlyingMotionActivity motion = motion();
        // The two arrays run in parallel: the sport at index i must open the screen at index i.
        int[] sports = {R.id.iv_triangle_plane, R.id.iv_double_plane, R.id.iv_glider_umbrella, R.id.iv_glider_plane};
        Class<?>[] screens = {FlyingTriangleEnrollActivity.class, FlyingDoubleEnrollActivity.class,
                FlyingParachuteEnrollActivity.class, FlyingGliderEnrollActivity.class};
        for (int i = 0; i < sports.length; i++) {
            motion.findViewById(sports[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only the class is compared here, so the four enrolment screens are not built.
            assertEquals(screens[i].getName(), shadowOf(motion).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theParaglidersPhotosShow() throws Exception {
        TestSupport.logIn("13140000004", "pass1234");
        // The three photo URLs differ only by query string, so they count as three separate
        // entries.
        String url = TestSupport.server().url() + "/upload/paraglider.png";
        Flying.add(TestSupport.server(), "flyingStudy", Map.of("kind", "paraglider", "name", "滑翔伞体验",
                "price", "680", "photos", List.of(url, url + "?2", url + "?3")));
        FlyingMotionActivity motion = motion();
        motion.findViewById(R.id.iv_glider_umbrella).performClick();
        FlyingParachuteEnrollActivity paraglider = next(motion, FlyingParachuteEnrollActivity.class);
        paraglider.findViewById(R.id.ll_picture).performClick();
        // peekNextStartedActivity waits for the start without taking the intent, leaving it for
        // next to read.
        TestSupport.await(() -> shadowOf(paraglider).peekNextStartedActivity() != null);
        PhotoActivity photos = next(paraglider, PhotoActivity.class);
        // Three photos were added above, so the grid shows three cells.
        assertEquals(3, ((GridView) photos.findViewById(R.id.gridview)).getAdapter().getCount());
    }
}
