/*
 * Checks that empty feedback is refused with a toast while the screen stays open, and that entered
 * text is sent, after which the screen finishes with the success toast.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void refusesAnEmptyTextAndSendsTheFeedback() throws Exception {
        TestSupport.logIn("13070000081", "pass1234");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.getTitleBar().getRightView().performClick();
        // With no text, the prompt toast is shown and the screen is not finished.
        assertEquals(feedback.getString(R.string.toast_pinion), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_edit)).setText("希望增加夜航体验");
        feedback.getTitleBar().getRightView().performClick();
        // The screen finishes only after sending, so the success toast is checked once finishing
        // is seen.
        TestSupport.await(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.toast_submit_success), ShadowToast.getTextOfLatestToast());
    }
}
