/*
 * Checks the pay-password reset screen. A pay password is set first, and the real SMS code is
 * fetched and decrypted. A wrong code must leave the screen open, while the real code finishes it
 * and shows the success toast.
 */
package com.hg.superflight.activity.UserAccountProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.PersonalCenter.SafeOfAccount.ModifyPayPwdActivityTest;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.easyapi.api.SmsStatusApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;
import com.hg.superflight.view.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older forgotten pay password: a new one entered twice, set with the SMS code the check before handed on. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetsThePayPasswordWithTheCode() throws Exception {
        TestSupport.logIn("13160000131", "pass1234");
        // An initial pay password of 123456 gives the reset something to replace.
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));
        // The SMS status reply carries the code AES-encrypted in its message, so it is decrypted
        // before use.
        String code = AESUtil.decrypt(MyFriendFragmentTest.send(new SmsStatusApi("13160000131")).getMsg());
        // Picks a code that cannot match. A real code of 482913 gives 000000, and only a real
        // 000000 gives 111111.
        ForgetPwdActivity wrong = reset(code.equals("000000") ? "111111" : "000000", "246802");
        // About a second of idling in 10 ms steps gives the server time to refuse before the
        // screen is checked.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(wrong.isFinishing());

        ForgetPwdActivity reset = reset(code, "246802");
        // Success is asynchronous, so the test waits for the screen to finish rather than
        // asserting at once.
        TestSupport.await(reset::isFinishing);
        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
        // The new password is then handed to ModifyPayPwdActivityTest.verified.
        ModifyPayPwdActivityTest.verified("246802");
    }

    /** As the SMS check opens it, with the code entered there. */
    private static ForgetPwdActivity reset(String code, String password) throws Exception {
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent().putExtra("code", code)).setup().get();
        PasswordView view = reset.findViewById(R.id.pv_modify_pwd2);
        // The password view takes the new password twice, once to enter it and once to confirm it,
        // each through a fresh input connection.
        view.onCreateInputConnection(new EditorInfo()).commitText(password, 1);
        view.onCreateInputConnection(new EditorInfo()).commitText(password, 1);
        reset.findViewById(R.id.fr_sure_modify_pwd2).performClick();
        return reset;
    }
}
