/*
 * Starts PhotoActivity through its static start, as app code would, with three image URLs, then
 * builds it from the intent that start sent. Tapping the second thumbnail opens a full-screen
 * viewer dialog at that photo with a position counter. A long press on the shown image saves it.
 */
package com.hg.superflight.activity.CommonActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The photos' grid, as PhotoActivity.start opens it: a photo tapped shows full screen, one long pressed is saved. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void showsATappedPhotoFullScreenAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage write permission is granted before the start, and the test expects the
        // long-press save to end in the save success toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = TestSupport.server().url() + "/upload/p.png";
        // The same file is used three times, told apart by query strings, so the grid has three
        // entries.
        PhotoActivity.start(app, new ArrayList<>(List.of(url, url + "?2", url + "?3")));
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GridView grid = photos.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        // Index 1 is the second photo, and idling lets the tap show the viewer.
        grid.getChildAt(1).findViewById(R.id.iv_thum).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog viewer = ShadowDialog.getLatestDialog();
        // The viewer's layout is read by position: the pager is the page's first child and the
        // counter its last.
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) root.getChildAt(0);
        ViewPager pager = (ViewPager) page.getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // The counter shows the position plus one over the count, so position 1 of 3 reads "2/3".
        assertEquals("2/3", ((TextView) page.getChildAt(page.getChildCount() - 1)).getText().toString());
        View shown = ((ViewGroup) pager.getChildAt(pager.getChildCount() - 1)).getChildAt(0);
        shown.performLongClick();
        assertEquals("save success", ShadowToast.getTextOfLatestToast());
    }
}
