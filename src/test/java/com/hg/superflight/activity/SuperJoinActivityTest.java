/*
 * Tests the franchise application. A logged-in member fills in SuperJoinActivity's five text
 * fields and submits them from the title bar. join returns the intent that starts ResultActivity.
 * The test then checks the state stored in MMKV and the text the result page shows. join is
 * package-visible, so other tests can reuse a submitted application.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Applying to join: the form sent, the result page shown; the alliance's other screens use these franchises. */
@RunWith(RobolectricTestRunner.class)
public class SuperJoinActivityTest {

    @Test
    public void appliesToJoinAndShowsTheResult() throws Exception {
        // The result page is built from the intent join returns, as the form started it.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, join("13110000041", "天府飞行俱乐部")).setup().get();
        assertEquals("still audit", MMKV.defaultMMKV().decodeString("super_join_state"));
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.tv_txt)).getText().toString());
    }

    /** A member logs in and applies through SuperJoinActivity (opened as MyFragment opens it); the result page's intent. */
    static Intent join(String mobile, String name) throws Exception {
        TestSupport.logIn(mobile, "pass1234");
        SuperJoinActivity form = Robolectric.buildActivity(SuperJoinActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.tv_company_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_company_city)).setText("成都市");
        ((EditText) form.findViewById(R.id.tv_company_address)).setText("双流区机场路1号");
        ((EditText) form.findViewById(R.id.et_jianjie)).setText(name + "，带你飞");
        ((EditText) form.findViewById(R.id.et_join_type)).setText("飞行体验");
        // The title bar's right view submits. The form must have finished before its started
        // intent is read, so the wait comes first.
        form.getTitleBar().getRightView().performClick();
        TestSupport.await(form::isFinishing);
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }
}
