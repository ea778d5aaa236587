/*
 * Covers enrolment in flying sports. Courses and insurance are added to the test server, and the
 * sports menu leads to the form, where a date is picked from the calendar and the insurance list
 * opens its sale dialog. The details screen then echoes the name, ID card, date, course and price.
 * An Alipay payment, answered as paid, leads to the success screen. A second test leaves the name
 * empty and checks that the form refuses it and starts nothing. The helpers are public or
 * package-level so other tests can use them.
 */
package com.hg.superflight.activity;

import static com.hg.superflight.activity.FlyingActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.Flying.FlyingDoubleEnrollInformationDetailsActivity;
import com.hg.superflight.activity.Flying.FlyingGliderEnrollInformationActivity;
import com.hg.superflight.view.SaleDialog;
import com.xgr.easypay.EasyPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Flying;

/** Enrolling in a flying sport: the date, the form with insurance, the details, payment. */
@RunWith(RobolectricTestRunner.class)
public class FlyingEnrollTest {

    /** A course of a kind, from the back office. */
    public static void addCourse(String kind, String name, String price) throws Exception {
        // Each call adds one "flyingStudy" entry with the given kind, name and price.
        Flying.add(TestSupport.server(), "flyingStudy", Map.of("kind", kind, "name", name, "price", price));
    }

    /** Picks the last day the calendar offers for the screen's request; returns it. */
    static String pickDate(Activity screen) {
        screen.findViewById(R.id.ll_dateinput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar is started for a result, so its intent is taken from the for-result queue.
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The same start is also recorded in the plain queue; draining it here means a later next
        // on this screen reads the following start.
        shadowOf(screen).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick.intent).setup().get();
        ViewGroup days = calendar.findViewById(R.id.ll_calendar);
        View last = null;
        // Scans every row and keeps the last cell that has a click listener, so the final
        // clickable day across all rows is picked and cells without a listener are skipped.
        for (int i = 0; i < days.getChildCount(); i++) {
            View row = days.getChildAt(i);
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                last = ((ViewGroup) row).getChildAt(j).hasOnClickListeners() ? ((ViewGroup) row).getChildAt(j) : last;
            }
        }
        last.performClick();
        // Hands the calendar's result back with RESULT_OK, as the form would receive it when the
        // calendar closed.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // The "dateIn" extra is the value the form is expected to show.
        return shadowOf(calendar).getResultIntent().getStringExtra("dateIn");
    }

    /**
     * Sets the three text fields as given; an empty string leaves a field blank, which the refusal
     * test uses.
     */
    public static void fill(Activity form, String name, String phone, String idcard) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_idcard)).setText(idcard);
    }

    /**
     * The id must name a TextView or one of its subclasses, or the cast fails.
     */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void enrolsInTheTwoSeatPlaneAndPays() throws Exception {
        TestSupport.logIn("13140000005", "pass1234");
        // The price "1500" reappears later as the total on the details screen.
        addCourse("double", "双翼机体验", "1500");
        // The insurance entry has a title, a firm name and a price; its title is matched in the
        // list below.
        Flying.add(TestSupport.server(), "insurance", Map.of("title", "飞行意外险", "firmName", "太平", "price", "30"));
        FlyingMotionActivity motion = FlyingActivityTest.motion();
        motion.findViewById(R.id.iv_double_plane).performClick();
        FlyingDoubleEnrollActivity course = next(motion, FlyingDoubleEnrollActivity.class);
        course.findViewById(R.id.tv_submit).performClick();
        FlyingDoubleEnrollInformationActivity form = next(course, FlyingDoubleEnrollInformationActivity.class);
        String date = pickDate(form);
        assertEquals(date, text(form, R.id.tv_date));

        // the insurance on offer, from the server, and its sale dialog
        form.findViewById(R.id.fl_insurance_pic).performClick();
        // Tapping the insurance picture shows this list; the first row's look link opens the full
        // insurance screen.
        ListView offered = form.findViewById(R.id.lv_insurance);
        shadowOf(offered).populateItems();
        offered.getChildAt(0).findViewById(R.id.tv_look).performClick();
        SafeActivity safe = next(form, SafeActivity.class);
        ListView insurance = safe.findViewById(R.id.lv_list);
        // The server list may hold other entries, and the one added is expected last, so the last
        // row is checked and clicked once the list has filled.
        TestSupport.await(() -> insurance.getAdapter().getCount() > 0);
        shadowOf(insurance).populateItems();
        int row = insurance.getAdapter().getCount() - 1;
        assertEquals("飞行意外险", ((TextView) insurance.getChildAt(row).findViewById(R.id.safe_type)).getText().toString());
        shadowOf(insurance).performItemClick(row);
        // Clicking an insurance row shows a SaleDialog and starts no new screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaleDialog && ShadowDialog.getLatestDialog().isShowing());

        fill(form, "李飞", "13140000005", AppointmentExperienceActivityTest.ID_CARD);
        form.findViewById(R.id.tv_submit).performClick();
        // The details screen starts only after the submit is handled; peek waits for the start
        // without taking the intent.
        TestSupport.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        FlyingDoubleEnrollInformationDetailsActivity details = next(form, FlyingDoubleEnrollInformationDetailsActivity.class);
        assertEquals("李飞", text(details, R.id.tv_name));
        assertEquals(AppointmentExperienceActivityTest.ID_CARD, text(details, R.id.tv_idcard));
        assertEquals(date, text(details, R.id.tv_date));
        assertEquals("双翼机体验", text(details, R.id.tv_about));
        // The total is the course price added above, "1500".
        assertEquals("1500", text(details, R.id.tv_totalprice));

        // paid with Alipay (its stand-in made to answer paid)
        details.findViewById(R.id.iv_alipay).performClick();
        // With Alipay chosen, submitting shows a dialog whose ok button starts the payment.
        details.findViewById(R.id.tv_submit).performClick();
        // The paid answer is turned on only around the ok click and turned off in finally, so a
        // failed wait cannot leave payments answering paid for later tests.
        EasyPay.setPaidForTest(true);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            TestSupport.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        } finally {
            EasyPay.setPaidForTest(false);
        }
        PaySuccessActivity success = next(details, PaySuccessActivity.class);
        // After a paid enrolment the success screen shows its query block.
        assertEquals(View.VISIBLE, success.findViewById(R.id.ll_query).getVisibility());
    }

    @Test
    public void aMissingFieldIsRefused() throws Exception {
        TestSupport.logIn("13140000006", "pass1234");
        addCourse("glider", "滑翔机体验", "900");
        FlyingMotionActivity motion = FlyingActivityTest.motion();
        motion.findViewById(R.id.iv_glider_plane).performClick();
        FlyingGliderEnrollActivity course = next(motion, FlyingGliderEnrollActivity.class);
        course.findViewById(R.id.tv_submit).performClick();
        FlyingGliderEnrollInformationActivity form = next(course, FlyingGliderEnrollInformationActivity.class);
        fill(form, "", "13140000006", AppointmentExperienceActivityTest.ID_CARD);
        form.findViewById(R.id.tv_submit).performClick();
        TestSupport.await(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form starts nothing, so the shadow has no intent to peek.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
