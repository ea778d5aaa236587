/*
 * Exercises StatusActivity as a final registration step: it is built directly with mobile,
 * password and code extras, and its submit button is tapped twice. The first tap uses a wrong code
 * and the second the code the server issued. The LoginActivity it then starts is used to log the
 * new member in. The SMS code is requested through SmsStatusApi and decrypted with AESUtil, so the
 * test never fixes the code in advance.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.UserAccountProcess.LoginActivity;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older registration's last step: the member type chosen, the member registered with the SMS code, then the login. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    @Test
    public void registersAMemberWhoThenLogsIn() throws Exception {
        TestSupport.server();
        String code = AESUtil.decrypt(MyFriendFragmentTest.send(new SmsStatusApi("13160000051")).getMsg());
        // The ternary picks whichever of the two literals differs from the issued code, so this
        // submission is wrong in every case.
        StatusActivity wrong = status(code.equals("000000") ? "111111" : "000000");
        wrong.findViewById(R.id.btn_goslept).performClick();
        // The rejection shows up only as a toast after the server replies, so the test polls for
        // that text instead of asserting at once.
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        StatusActivity status = status(code);
        // The member type is picked before submitting; the login below then shows that the account
        // was created with the password extra.
        status.findViewById(R.id.iv_shanghu).performClick();
        status.findViewById(R.id.btn_goslept).performClick();
        TestSupport.await(status::isFinishing);
        // Registration finishes StatusActivity and starts LoginActivity; the login screen is built
        // from that started intent, so it gets whatever extras StatusActivity passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(status).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13160000051");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("pass5678");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.await(login::isFinishing);
        // MainActivity being the next started activity is the sign that the login with the new
        // mobile and password succeeded.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** As the older registration screen opens it: the mobile, the password and the SMS code entered. */
    private static StatusActivity status(String code) {
        return Robolectric.buildActivity(StatusActivity.class, new Intent().putExtra("mobile", "13160000051")
                .putExtra("password", "pass5678").putExtra("code", code)).setup().get();
    }
}
