/*
 * Covers both ways out of the SMS check. For a forgotten login password, the test requests a code,
 * reads it from the logged server reply and enters it. It then expects the new-password screen to
 * receive the mobile and to finish after a matching pair is saved. For a forgotten pay password,
 * the entered code is passed on to the reset screen as the code extra, with no code requested
 * first.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.SetPwdActivity;
import com.hg.superflight.activity.UserAccountProcess.ForgetPwdActivity;
import com.hg.superflight.comm.AESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The older SMS check of a forgotten password: the code sent to the mobile, entered, handed to the new password's screen (login or pay password). */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationActivityTest {

    @Test
    public void theCodeSentIsHandedOnWithTheMobile() throws Exception {
        TestSupport.register("13160000061", "pass1234");
        PhoneVerificationActivity check = Robolectric.buildActivity(PhoneVerificationActivity.class, new Intent()
                .putExtra("mobile", "13160000061").putExtra("name", "forget_pwd")).setup().get();
        check.findViewById(R.id.bt_code).performClick();
        // the code goes out five seconds after the tap; the phone gets it (the stand-in's reply carries it)
        TestSupport.await(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        // The dashes around the logged body are stripped so the rest parses as JSON. Its msg field
        // is decrypted with AESUtil to give the code.
        String reply = ShadowLog.getLogsForTag("response").get(0).msg.replace("------", "");
        String code = AESUtil.decrypt(new org.json.JSONObject(reply).getString("msg"));
        ((EditText) check.findViewById(R.id.et_phonecode)).setText(code);
        check.findViewById(R.id.bt_next).performClick();

        Intent next = shadowOf(check).getNextStartedActivity();
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        // The mobile the check screen was opened with must be handed on to the next screen.
        assertEquals("13160000061", next.getStringExtra("mobile"));
        ((EditText) set.findViewById(R.id.et_pwd)).setText("newpass1");
        ((EditText) set.findViewById(R.id.et_pwd_again)).setText("newpass1");
        set.findViewById(R.id.bt_sure).performClick();
        // Finishing shows that the new pair was accepted.
        TestSupport.await(set::isFinishing);
    }

    @Test
    public void aForgottenPayPasswordGoesOnToItsReset() {
        PhoneVerificationActivity check = Robolectric.buildActivity(PhoneVerificationActivity.class, new Intent()
                .putExtra("mobile", "13160000062").putExtra("name", "forget_pay_pwd")).setup().get();
        ((EditText) check.findViewById(R.id.et_phonecode)).setText("135246");
        // No code was requested in this test, yet the screen must still move on and carry the
        // typed value.
        check.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("135246", next.getStringExtra("code"));
    }
}
