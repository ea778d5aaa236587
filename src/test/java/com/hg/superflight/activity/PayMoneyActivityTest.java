/*
 * Checks that PayMoneyActivity refuses an empty amount, a wrong pay password and a payment above
 * the balance. It is opened by scanning a collection code that carries no amount. The collector's
 * id is read while 13100000008 is logged in. The payer, 13100000009, is then logged in with 10
 * credited and pay password 123456. The pay helper types the amount, opens the password dialog and
 * commits the digits through PasswordView's input connection, as a soft keyboard would.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.view.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayMoneyActivityTest {

    @Test
    public void aWrongPayPasswordOrATooSmallBalanceIsRefused() throws Exception {
        TestSupport.logIn("13100000008", "pass1234");
        String collector = BaseUtil.getId();
        TestSupport.logIn("13100000009", "pass1234");
        TestSupport.server().credit("13100000009", "10");
        WalletSteps.setPayPassword("123456");
        MyFragment tab = WalletSteps.open();
        // a collection code with no amount: the payer types it
        PayMoneyActivity pay = WalletSteps.scan(tab, "GET_MONEY:" + collector + ":0.0", PayMoneyActivity.class);

        // an amount typed and cleared again is asked for, not a crash
        pay(pay, "", "123456");
        // An empty amount is refused with a toast that asks for one.
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        // a moment later, as the pay button's debouncing needs
        shadowOf(Looper.getMainLooper()).idle();

        pay(pay, "5", "654321");
        TestSupport.await(() -> "支付密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the screen open, so the next attempt uses the same screen.
        assertFalse(pay.isFinishing());

        pay(pay, "50", "123456");
        // 50 is more than the 10 credited; the screen closes anyway.
        TestSupport.await(pay::isFinishing);
        // The balance still reads 10, so nothing was taken.
        assertEquals("10", WalletSteps.balance(tab));
    }

    private static void pay(PayMoneyActivity pay, String money, String password) {
        ((EditText) pay.findViewById(R.id.et_get_money)).setText(money);
        pay.findViewById(R.id.bu_sure_pay_money).performClick();
        PasswordView input = ShadowDialog.getLatestDialog().findViewById(R.id.pv_pwd);
        // commitText hands the digits to the view as typed input; 1 puts the cursor after them.
        input.onCreateInputConnection(new EditorInfo()).commitText(password, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }
}
