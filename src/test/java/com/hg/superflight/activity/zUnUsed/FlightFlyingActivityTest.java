/*
 * Creates a trike course enrolment through its form, then opens the flying orders screen directly.
 * The first kind must list nothing, while the kind behind the ll_tv6 tab lists the one order with
 * its title, price and purchase icon. Clicking that order must open its details screen with the
 * name, ID card, phone and date entered on the form. The setup helpers come from other tests:
 * addCourse, fill and text from FlyingEnrollTest, and next from FlyingActivityTest.
 */
package com.hg.superflight.activity.zUnUsed;

import static com.hg.superflight.activity.FlyingActivityTest.next;
import static com.hg.superflight.activity.FlyingEnrollTest.fill;
import static com.hg.superflight.activity.FlyingEnrollTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.AppointmentExperienceActivityTest;
import com.hg.superflight.activity.Flying.FlyingStudyOrderDetailsActivity;
import com.hg.superflight.activity.FlyingEnrollTest;
import com.hg.superflight.activity.FlyingTriangleEnrollInformationActivity;
import com.hg.superflight.activity.FlyingTriangleEnrollInformationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flying orders by kind (a screen nothing opens: started from its manifest entry), and one order's details. */
@RunWith(RobolectricTestRunner.class)
public class FlightFlyingActivityTest {

    @Test
    public void eachKindListsItsOrdersAndOneShowsItsDetails() throws Exception {
        TestSupport.logIn("13140000008", "pass1234");
        FlyingEnrollTest.addCourse("trike", "三角翼体验", "1200");
        FlyingTriangleEnrollInformationActivity form = Robolectric.buildActivity(FlyingTriangleEnrollInformationActivity.class).setup().get();
        fill(form, "赵翔", "13140000008", AppointmentExperienceActivityTest.ID_CARD);
        form.findViewById(R.id.tv_submit).performClick();
        // Submission starts the details screen only after the server replies, so the test waits
        // for a recorded start before next consumes it.
        TestSupport.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        next(form, FlyingTriangleEnrollInformationDetailsActivity.class);

        FlightFlyingActivity orders = Robolectric.buildActivity(FlightFlyingActivity.class).setup().get();
        ListView study = orders.findViewById(R.id.lv_flying_study);
        // A count of 0 is awaited rather than asserted at once, because the list fills on a reply.
        TestSupport.await(() -> study.getAdapter().getCount() == 0);
        orders.findViewById(R.id.ll_tv6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView trike = orders.findViewById(R.id.lv_flying_study);
        TestSupport.await(() -> trike.getAdapter().getCount() == 1);
        // populateItems lays out the rows so that getChildAt(0) returns a real row.
        shadowOf(trike).populateItems();
        assertEquals("三角翼体验", ((TextView) trike.getChildAt(0).findViewById(R.id.tv_about)).getText().toString());
        assertEquals("1200", ((TextView) trike.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        ImageView status = trike.getChildAt(0).findViewById(R.id.iv_status);
        // The status icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.flyingstudy_buy, shadowOf(status.getDrawable()).getCreatedFromResId());

        shadowOf(trike).performItemClick(0);
        FlyingStudyOrderDetailsActivity details = next(orders, FlyingStudyOrderDetailsActivity.class);
        assertEquals("赵翔", text(details, R.id.tv_name));
        assertEquals(AppointmentExperienceActivityTest.ID_CARD, text(details, R.id.tv_idcard));
        assertEquals("13140000008", text(details, R.id.tv_phone));
        // The date is compared with the form's own date field, not a fixed value, so the test
        // holds on any day it runs.
        assertEquals(text(form, R.id.tv_date), text(details, R.id.tv_date));
        assertEquals("三角翼体验", text(details, R.id.tv_about));
        // The order number must be 20 characters long, written as 14 + 6.
        assertEquals(14 + 6, text(details, R.id.tv_order_num).length());
    }
}
