package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.PersonalCenter.SafeOfAccount.ModifyPayPwdActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older pay password setting: six digits entered twice, refused otherwise. */
@RunWith(RobolectricTestRunner.class)
public class SetPayPwdActivityTest {

    @Test
    public void setsThePayPassword() throws Exception {
        TestSupport.logIn("13160000121", "pass1234");
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        enter(set, "135790", "135791");
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        enter(set, "1357", "1357");
        assertEquals("密码必须是6位数字", ShadowToast.getTextOfLatestToast());

        enter(set, "135790", "135790");
        TestSupport.await(set::isFinishing);
        assertEquals("success", shadowOf(set).getResultIntent().getStringExtra("result"));
        ModifyPayPwdActivityTest.verified("135790");
    }

    private static void enter(SetPayPwdActivity set, String password, String again) {
        ((EditText) set.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) set.findViewById(R.id.et_sure_pwd)).setText(again);
        set.findViewById(R.id.tv_complete).performClick();
    }
}
