/*
 * Takes one member's pay password through being set, changed and reset. The change runs on
 * SetUpPaymentPwdActivity: a wrong old password, then the right one. The reset runs on
 * ResetUpPaymentPwdActivity after an area code is picked on CountryActivity, and the SMS code it
 * sends becomes the new password. openChange reaches the change screen through the account-centre
 * row each time. submit clears the toasts before clicking, so each assertion reads the toast its
 * own click produced.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PayManageActivityTest {

    @Test
    public void setsChangesAndResetsThePayPassword() throws Exception {
        TestSupport.logIn("13100000001", "pass1234");
        WalletSteps.setPayPassword("123456");
        // Setting the first password is answered with a success toast.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // the phone keeps a sign that a pay password is set, not the password
        assertNotEquals("123456", MMKV.defaultMMKV().decodeString("payPassword"));

        // set now, so the account centre changes it, the old one checked
        SetUpPaymentPwdActivity change = openChange();
        // The label asks for the old password because one is already set.
        assertEquals("旧密码", ((TextView) change.findViewById(R.id.tv_payment_password)).getText().toString());
        // The wrong old password is refused, then the right one changes the password.
        submit(change, "000000", "654321", "旧密码填写错误");
        submit(change, "123456", "654321", "修改成功");
        assertNotEquals("654321", MMKV.defaultMMKV().decodeString("payPassword"));

        // forgotten: reset with the SMS code, which becomes the pay password
        change.getTitleBar().getRightView().performClick();
        ResetUpPaymentPwdActivity reset = WalletSteps.next(change, ResetUpPaymentPwdActivity.class);
        reset.findViewById(R.id.tv_area_mobile).performClick();
        CountryActivity country = WalletSteps.next(reset, CountryActivity.class);
        ListView countries = country.findViewById(R.id.country_lv_list);
        // Clicking row 0 makes the picker set its result.
        shadowOf(countries).performItemClick(0);
        // Nothing hands the picker's result back on its own here, so receiveResult gives it to the
        // reset screen.
        shadowOf(reset).receiveResult(country.getIntent(), shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        // The area field shows the country number the picker returned.
        assertEquals(shadowOf(country).getResultIntent().getStringExtra("countryNumber"),
                ((TextView) reset.findViewById(R.id.tv_area_mobile)).getText().toString());
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13100000001");
        reset.findViewById(R.id.bt_code).performClick();
        // the SMS the member gets: the code the screen was sent
        TestSupport.await(() -> WalletSteps.kept(reset, "msg") != null);
        // The code is read back from the screen's kept "msg" value rather than from an SMS.
        String code = (String) WalletSteps.kept(reset, "msg");
        ((EditText) reset.findViewById(R.id.et_phone_code)).setText(code);
        reset.findViewById(R.id.bu_reset_password).performClick();
        // The reset screen finishes once the reset is accepted.
        TestSupport.await(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // The SMS code is now the pay password, so it passes as the old one and 112233 becomes the
        // new one.
        submit(openChange(), code, "112233", "修改成功");
    }

    private static SetUpPaymentPwdActivity openChange() {
        // Row 8 of the "my" tab's list opens the pay management screen.
        PayManageActivity manage = WalletSteps.row(WalletSteps.open(), 8, PayManageActivity.class);
        manage.findViewById(R.id.si_set_up_payment_password).performClick();
        return WalletSteps.next(manage, SetUpPaymentPwdActivity.class);
    }

    private static void submit(SetUpPaymentPwdActivity change, String old, String now, String answer) throws Exception {
        // Without this reset, the await below could be met by a toast from an earlier submit.
        ShadowToast.reset();
        ((EditText) change.findViewById(R.id.et_payment_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_pay_password_again)).setText(now);
        change.findViewById(R.id.bt_submit_payment_password).performClick();
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }
}
