/*
 * Drives one flow through Robolectric against the test server, from seeded courses to a failed
 * payment. Two flyingStudy records are seeded: a study course with two photo URLs, and a record of
 * another kind. The hub then opens the course list, the course's details, its photo viewer, the
 * registration form and the registration details, in that order. Each screen is built by the
 * shared next helper from the intent its predecessor started, so the steps only work in this
 * sequence. The login at the start sets the account that all later requests run under.
 */
package com.hg.superflight.activity;

import static com.hg.superflight.activity.FlyingActivityTest.next;
import static com.hg.superflight.activity.FlyingEnrollTest.fill;
import static com.hg.superflight.activity.FlyingEnrollTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.Flying.FlyingRegistrationInformationDetailsActivity;
import com.hg.superflight.fragment.CollectionFragmentsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Flying;

/** Helicopter courses: the list (study courses only), a course's details and photos, a registration with medical report photos. */
@RunWith(RobolectricTestRunner.class)
public class FlyingHelicopterStudyActivityTest {

    @Test
    public void registersForACourseWithAMedicalReport() throws Exception {
        TestSupport.logIn("13140000007", "pass1234");
        // Both photos use the same upload path, and the second differs only by a query string, so
        // the course carries two distinct URLs: the details screen shows 2张 and the viewer
        // receives two entries.
        String url = TestSupport.server().url() + "/upload/r44.png";
        Flying.add(TestSupport.server(), "flyingStudy", Map.of("kind", "study", "name", "R44 私照课程", "price", "98000",
                "description", "四十小时带飞", "airport", "成都双流", "photos", List.of(url, url + "?2")));
        // This record has another kind and no description or photos; the list must leave it out.
        Flying.add(TestSupport.server(), "flyingStudy", Map.of("kind", "paraglider", "name", "滑翔伞带飞", "price", "1200"));
        FlyingActivity hub = FlyingActivityTest.hub();
        hub.findViewById(R.id.iv_flying_study).performClick();
        FlyingHelicopterStudyActivity courses = next(hub, FlyingHelicopterStudyActivity.class);
        ListView list = courses.findViewById(R.id.lv_flying_helicopter_study);
        // The adapter fills from the server asynchronously, so a non-zero count is awaited before
        // populateItems lays the rows out as children.
        TestSupport.await(() -> list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        // the study courses only
        List<String> courseNames = new ArrayList<>();
        // The names are gathered from the laid-out rows, so the click below finds the R44 row by
        // its position instead of assuming it comes first.
        for (int row = 0; row < list.getChildCount(); row++) {
            courseNames.add(((TextView) list.getChildAt(row).findViewById(R.id.tv_about)).getText().toString());
        }
        assertFalse(courseNames.contains("滑翔伞带飞"));
        // one page of courses: a pull-up past its end finds no more
        CollectionFragmentsTest.pullUp(list);
        // The assertion depends on all seeded study courses fitting in the first page, so the
        // next-page load brings back nothing and the screen toasts no_more_data.
        assertEquals(courses.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(courseNames.indexOf("R44 私照课程"));
        FlyingHelicopterEnrollDetailActivity course = next(courses, FlyingHelicopterEnrollDetailActivity.class);
        // The picture count and the introduction both come from the details request, so both are
        // awaited before anything is asserted.
        TestSupport.await(() -> text(course, R.id.tv_picture_num).equals("2张") && !text(course, R.id.tv_class_introduce).isEmpty());
        assertEquals("四十小时带飞", text(course, R.id.tv_class_introduce));
        course.findViewById(R.id.ll_picture).performClick();
        assertEquals(2, next(course, ImageActivity.class).getIntent().getStringArrayListExtra("urls").size());

        course.findViewById(R.id.ll_submit).performClick();
        FlyingAddRegistrationInformationActivity form = next(course, FlyingAddRegistrationInformationActivity.class);
        // a medical report photo picked from the gallery
        GridView photos = form.findViewById(R.id.gv_photo);
        // Clicking item 0 of the photo grid starts a gallery pick for a result. That intent sits
        // in both of Robolectric's started queues, so it is also drained from the plain queue,
        // leaving the later next call to see only what submit starts.
        shadowOf(photos).performItemClick(0);
        IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        // A small temp file that begins with the PNG signature bytes is returned as the picked
        // image's file URI.
        File report = File.createTempFile("report", ".png");
        Files.write(report.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        // After one picked photo the grid holds 2 items, so it counts one cell besides the photo.
        assertEquals(2, photos.getAdapter().getCount());

        fill(form, "王直", "13140000007", AppointmentExperienceActivityTest.ID_CARD);
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting uploads the photo and posts the registration before the details screen
        // starts, so that start is awaited instead of calling next at once.
        TestSupport.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        FlyingRegistrationInformationDetailsActivity details = next(form, FlyingRegistrationInformationDetailsActivity.class);
        assertEquals("王直", text(details, R.id.tv_name));
        // The total echoes the course's seeded price of 98000.
        assertEquals("98000", text(details, R.id.tv_totalprice));
        GridView shown = details.findViewById(R.id.gv_photo);
        // The details grid holds only the uploaded report, with no extra cell, and its URL now
        // points under the server's /upload/ path.
        assertEquals(1, shown.getAdapter().getCount());
        assertTrue(((String) shown.getAdapter().getItem(0)).startsWith(TestSupport.server().url() + "/upload/"));

        // UnionPay, the method chosen first, answers unpaid
        details.findViewById(R.id.tv_submit).performClick();
        // The ok button confirms the payment dialog with its preselected method. Idling the main
        // looper delivers the failed result before the toast is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
