/*
 * Opens the choose-object page without extras and checks that tapping its back row finishes it.
 */
package com.hg.superflight.activity.CommonActivity;

import static org.junit.Assert.assertTrue;

import com.hg.superflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The choose-object page shows, and its back row closes it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseObjectActivityTest {

    @Test
    public void showsAndGoesBack() {
        ChooseObjectActivity page = Robolectric.buildActivity(ChooseObjectActivity.class).setup().get();
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }
}
