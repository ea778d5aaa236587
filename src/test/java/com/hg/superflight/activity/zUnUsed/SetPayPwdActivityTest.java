/*
 * Sets a pay password on the older screen after two refusals: a mismatched pair, then a four-digit
 * pair. ModifyPayPwdActivityTest.verified then confirms the server holds the password. The account
 * is credited and a balance order is created through WalletSteps.send. The newer payment screen
 * must refuse a wrong password and accept the set one. enter fills both fields and taps complete;
 * payFromBalance taps submit, confirms the dialog and types into the password dialog.
 */
package com.hg.superflight.activity.zUnUsed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.PersonalCenter.SafeOfAccount.ModifyPayPwdActivityTest;
import com.hg.superflight.activity.SubmitPayActivity;
import com.hg.superflight.activity.WalletSteps;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.util.viewutil.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older pay password setting: six digits entered twice, refused otherwise; it pays on the newer screens too. */
@RunWith(RobolectricTestRunner.class)
public class SetPayPwdActivityTest {

    @Test
    public void setsThePayPassword() throws Exception {
        TestSupport.logIn("13160000121", "pass1234");
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        // Two different six-digit entries give the mismatch toast. Four matching digits then give
        // the six-digit rule's toast.
        enter(set, "135790", "135791");
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        enter(set, "1357", "1357");
        assertEquals("密码必须是6位数字", ShadowToast.getTextOfLatestToast());

        enter(set, "135790", "135790");
        TestSupport.await(set::isFinishing);
        // The screen finishes with a result extra of "success" for whoever started it.
        assertEquals("success", shadowOf(set).getResultIntent().getStringExtra("result"));
        ModifyPayPwdActivityTest.verified("135790");

        // the newer payment screen pays from the balance with it; a wrong one is refused
        TestSupport.server().credit("13160000121", "100");
        // The order reply's msg is its pay serial, handed to the payment screen as the id extra.
        String paySn = WalletSteps.send(new AddPaymentOrderApi("视频付费", "30", "3", PayUtil.PAY_BY_YU_E, "", "")).getMsg();
        SubmitPayActivity pay = Robolectric.buildActivity(SubmitPayActivity.class, new Intent().putExtra("id", paySn)).setup().get();
        payFromBalance(pay, "135791");
        // No tap follows the typing, so entering the password is expected to submit it.
        TestSupport.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        payFromBalance(pay, "135790");
        TestSupport.await(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void payFromBalance(SubmitPayActivity pay, String password) {
        pay.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Idling lets the password dialog replace the confirmation dialog before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(password);
    }

    private static void enter(SetPayPwdActivity set, String password, String again) {
        ((EditText) set.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) set.findViewById(R.id.et_sure_pwd)).setText(again);
        set.findViewById(R.id.tv_complete).performClick();
    }
}
