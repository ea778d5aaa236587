/*
 * Registers an account with one password, then runs forgot-password from the login screen. The
 * test requests an SMS code, reads it back, submits it, and enters a new password twice on
 * SetPwdActivity. The same login screen then tries both passwords: the old one must produce a
 * wrong-password toast, and the new one must finish the screen and start MainActivity.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** Forgot password: this screen checks the SMS code, SetPwdActivity sets the new password. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        TestSupport.register("13070000021", "old12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgetpwd).performClick();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) modify.findViewById(R.id.et_phone)).setText("13070000021");
        modify.findViewById(R.id.bt_code).performClick();
        // the stand-in has no SMS: the code is read from the reply the screen keeps
        TestSupport.await(() -> ReflectionHelpers.getField(modify, "msg") != null);
        ((EditText) modify.findViewById(R.id.et_phone_code)).setText(AESUtil.decrypt(ReflectionHelpers.getField(modify, "msg")));
        modify.findViewById(R.id.bt_next).performClick();

        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, shadowOf(modify).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.et_pwd)).setText("new12345");
        ((EditText) set.findViewById(R.id.et_pwd_again)).setText("new12345");
        set.findViewById(R.id.bt_sure).performClick();
        // Waiting for SetPwdActivity to finish orders both login attempts after the password
        // change has been handled.
        TestSupport.await(set::isFinishing);

        // The login activity built at the start is reused for both attempts, so its recorded
        // started activities include the final start of MainActivity.
        logIn(login, "old12345");
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "new12345");
        TestSupport.await(login::isFinishing);
        // A successful login must both finish the screen and start MainActivity, which is checked
        // through the next started intent.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Types the registered number and the given password and taps login; the caller awaits the
     * outcome.
     */
    private static void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText("13070000021");
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }
}
