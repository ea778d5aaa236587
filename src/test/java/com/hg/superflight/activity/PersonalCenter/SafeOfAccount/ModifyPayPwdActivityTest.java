/*
 * Sets a pay password through the API, then drives the change screen by typing three passwords
 * into its password view and confirming. It does this once with a wrong old password, checking the
 * refusal toast, and once with the right one. The static helpers are shared with the fingerprint
 * test: verified opens the same screen as the fingerprint flow's password check, and type commits
 * digits through the view's input connection.
 */
package com.hg.superflight.activity.PersonalCenter.SafeOfAccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;
import com.hg.superflight.view.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older pay password change: the old one, then the new one twice; a wrong old one refused. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPayPwdActivityTest {

    @Test
    public void changesThePayPassword() throws Exception {
        TestSupport.logIn("13160000111", "pass1234");
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));
        ModifyPayPwdActivity modify = change("654321", "222222");
        TestSupport.await(() -> "原始密码输入错误".equals(ShadowToast.getTextOfLatestToast()));

        // The refused screen is left open, and the second attempt builds a fresh one.
        modify = change("123456", "222222");
        TestSupport.await(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        verified("222222");
    }

    private static ModifyPayPwdActivity change(String old, String changed) {
        ModifyPayPwdActivity modify = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // The old password is typed once and the new one twice, in that order, each as a single
        // commit into the same view.
        for (String password : new String[]{old, changed, changed}) {
            type(modify, password);
        }
        modify.findViewById(R.id.fr_sure_modify_pwd).performClick();
        return modify;
    }

    /** The pay password checked as the fingerprint's opening checks it: the fingerprint screen follows. */
    public static void verified(String password) throws Exception {
        ModifyPayPwdActivity check = Robolectric.buildActivity(ModifyPayPwdActivity.class,
                new Intent().putExtra("source", "Finger")).setup().get();
        type(check, password);
        TestSupport.await(check::isFinishing);
        assertEquals(OpenFingerPayActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    static void type(ModifyPayPwdActivity screen, String password) {
        PasswordView view = screen.findViewById(R.id.pv_modify_pwd);
        // Text reaches the custom view through its input connection; commitText with cursor
        // position 1 puts the cursor after the committed text.
        view.onCreateInputConnection(new EditorInfo()).commitText(password, 1);
    }
}
