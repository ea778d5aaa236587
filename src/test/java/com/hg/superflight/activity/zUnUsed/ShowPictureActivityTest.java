/*
 * Drives ShowPictureActivity the way its static start method launches it. start is called on the
 * application, and the intent Robolectric recorded as started is taken back. The activity is built
 * from that intent, and its pager is checked for one page per URL. One test pages into nine copies
 * of one image from the test server and leaves through the back icon. The other opens with a
 * single URL.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.view.ZoomImageView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen pictures, paged through, as ShowPictureActivity.start opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShowPictureActivityTest {

    @Test
    public void pagesThroughThePictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = TestSupport.server().url() + "/upload/plane.png";
        ShowPictureActivity.start(app, new ArrayList<>(Collections.nCopies(9, url)));
        // start only records the launch on the shadow application; getNextStartedActivity returns
        // that intent with whatever extras start put in it, so buildActivity sees the same extras
        // a launch from the app would.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShowPictureActivity pictures = Robolectric.buildActivity(ShowPictureActivity.class, intent).setup().get();
        ViewPager pager = pictures.findViewById(R.id.viewPager);
        assertEquals(9, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        // Idling the main looper runs whatever the page change posted, so the pager's children,
        // each expected to be a ZoomImageView, are in place when they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getChildCount() > 0 && pager.getChildAt(0) instanceof ZoomImageView);

        // finish sets isFinishing at once, so the check after the back click needs no looper idle.
        pictures.findViewById(R.id.img_back).performClick();
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void opensWithFewerThanNinePictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShowPictureActivity.start(app, new ArrayList<>(Collections.singletonList(TestSupport.server().url() + "/upload/plane.png")));
        ShowPictureActivity pictures = Robolectric.buildActivity(ShowPictureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // With a single URL the adapter reports one page, so the page count follows the list
        // length rather than a fixed nine.
        assertEquals(1, pictures.<ViewPager>findViewById(R.id.viewPager).getAdapter().getCount());
    }
}
