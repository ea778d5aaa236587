/*
 * Checks that the registration details screen reports the first missing detail in a toast and
 * starts nothing until every detail, gender last, is given, and only then opens the login.
 */
package com.hg.superflight.activity.UserAccountProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.hg.superflight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older registration's personal details: each one asked for, then on to the login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInfoActivityTest {

    @Test
    public void asksForEveryDetailThenOpensTheLogin() {
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class).setup().get();
        // With every field empty, the name is the first detail reported.
        info.findViewById(R.id.btn_takemsg).performClick();
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_username)).setText("王飞");
        ((EditText) info.findViewById(R.id.et_status)).setText("510104199001011234");
        ((EditText) info.findViewById(R.id.et_sleep)).setText("成都市锦江区");
        // Name, ID number and address are filled, so the only thing still missing is the gender.
        info.findViewById(R.id.btn_takemsg).performClick();
        assertEquals("请选择您的性别！", ShadowToast.getTextOfLatestToast());
        // While a detail is missing, no screen is started.
        assertNull(shadowOf(info).getNextStartedActivity());

        // Choosing a gender completes the details, so the next tap goes on to LoginActivity.
        info.findViewById(R.id.iv_woman).performClick();
        info.findViewById(R.id.btn_takemsg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
