/*
 * Drives ProjectRegistrationActivity under Robolectric with a logged-in member. The member fills
 * every text field, submits once to see the empty address refused, then picks the address by
 * running LocationActivity and routing its result back. A small PNG written to the cache directory
 * is handed back as the picked image, and the form is submitted again. The order matters: the
 * address toast is asserted only while the address is still empty, and only the second submit is
 * expected to finish the activity with the success toast.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Registering a project (a screen nothing opens): the form, the address from the map, the licence uploaded, then sent. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRegistrationActivityTest {

    @Test
    public void registersAProject() throws Exception {
        TestSupport.logIn("13110000071", "pass1234");
        ProjectRegistrationActivity form = Robolectric.buildActivity(ProjectRegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_pr_company_name)).setText("蓝天通航公司");
        ((EditText) form.findViewById(R.id.et_pr_work_phone)).setText("02866668888");
        ((EditText) form.findViewById(R.id.et_pr_phone)).setText("13110000071");
        ((EditText) form.findViewById(R.id.ed_pr_project_name)).setText("低空观光");
        ((EditText) form.findViewById(R.id.et_pr_project_introduction)).setText("直升机环城观光");
        // Every text field is filled except the address, so this first submit checks that the
        // address is what gets refused.
        form.findViewById(R.id.bu_pr).performClick();
        assertEquals("公司地址不能为空", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ll_select_address).performClick();
        // The tap opens the map picker for a result. Its intent is used both to build
        // LocationActivity and to route that activity's result back to the form.
        ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, map.intent).setup().get();
        TextView where = location.findViewById(R.id.tv_location);
        // Confirm is pressed only once the location text is filled, so the result carries a real
        // place.
        TestSupport.await(() -> where.getText().length() > 0);
        location.findViewById(R.id.bu_sure).performClick();
        // LocationActivity's own result code and intent go back to the form, so the form's address
        // must equal the location text exactly.
        shadowOf(form).receiveResult(map.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals(where.getText().toString(), ((TextView) form.findViewById(R.id.tv_pr_address)).getText().toString());

        // An 8 by 8 blue PNG at quality 100 gives the picker a real, decodable file. Its file Uri
        // is then returned as the picked image.
        File licence = new File(form.getCacheDir(), "licence.png");
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(licence)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.cv_attraction_cover).performClick();
        // Running the main looper lets the click start the picker before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        // The second submit waits until the image view is visible, the sign that the picked file
        // was taken in.
        TestSupport.await(() -> form.findViewById(R.id.iv_pr_images).getVisibility() == View.VISIBLE);

        form.findViewById(R.id.bu_pr).performClick();
        // With address and image both set, the form should now finish and show the success toast.
        TestSupport.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
