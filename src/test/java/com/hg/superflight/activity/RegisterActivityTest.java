/*
 * Drives registration through RegisterActivity. The first test goes from LoginActivity's register
 * link through a filled form to a new member, who then logs in with the same mobile and password.
 * The second checks two refusals: a wrong SMS code, with the screen left open, and a code request
 * for an already registered mobile, which shows the registered message. smsCode gets the real code
 * by decrypting the activity's msg field, and fill sets each field the form reads.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.comm.AESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registersAndTheNewMemberLogsIn() throws Exception {
        // The server is started but no member is logged in, since this test creates the member.
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        fill(register, "13070000011", smsCode(register, "13070000011"));
        register.findViewById(R.id.btn_goslept).performClick();
        TestSupport.await(register::isFinishing);

        // The intent started by the finished register screen builds the LoginActivity the new
        // member uses.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        ((EditText) next.findViewById(R.id.et_phone)).setText("13070000011");
        ((EditText) next.findViewById(R.id.et_pwd)).setText("pass1234");
        next.findViewById(R.id.bt_login).performClick();
        TestSupport.await(next::isFinishing);
    }

    @Test
    public void refusesAWrongCodeAndARegisteredMobile() throws Exception {
        TestSupport.register("13070000012", "pass1234");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = smsCode(register, "13070000013");
        // The entered code is 000000, or 111111 when the real code happens to be 000000, so it
        // always differs from the one sent.
        fill(register, "13070000013", code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_goslept).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the screen open.
        assertFalse(register.isFinishing());

        // A fresh screen asks for a code for 13070000012, the mobile registered at the start of
        // this test.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_phone)).setText("13070000012");
        again.findViewById(R.id.bt_code).performClick();
        String registered = again.getString(R.string.the_phone_has_registed);
        TestSupport.await(() -> registered.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for the SMS code; the stand-in has no SMS, so it is read from the reply the screen keeps. */
    private static String smsCode(RegisterActivity register, String mobile) throws Exception {
        ((EditText) register.findViewById(R.id.et_phone)).setText(mobile);
        register.findViewById(R.id.bt_code).performClick();
        // The await ends once msg differs from the empty string, meaning the reply to the code
        // request has been stored in it.
        TestSupport.await(() -> !"".equals(ReflectionHelpers.getField(register, "msg")));
        return AESUtil.decrypt(ReflectionHelpers.getField(register, "msg"));
    }

    /**
     * The user name ends in the mobile's last two digits: substring(9) of an 11-digit number, so
     * 13070000011 gives 飞行者11. The terms box is ticked as well.
     */
    private static void fill(RegisterActivity register, String mobile, String code) {
        ((EditText) register.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) register.findViewById(R.id.et_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_pwd)).setText("pass1234");
        ((EditText) register.findViewById(R.id.et_repwd)).setText("pass1234");
        ((EditText) register.findViewById(R.id.et_userName)).setText("飞行者" + mobile.substring(9));
        ((CheckBox) register.findViewById(R.id.cb_true)).setChecked(true);
    }
}
