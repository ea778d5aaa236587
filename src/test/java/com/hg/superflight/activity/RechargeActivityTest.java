/*
 * Covers RechargeActivity, reached from the wallet tab through MoneyActivity. Empty or zero
 * amounts are refused. The two payment icons each make an order that stays unpaid, leaving the
 * balance at 0. The digital RMB way saves the collection code, then reports the transfer with a
 * proof picture on RechargePayActivity. A shortfall passed as diff_value fills the amount field.
 * WalletSteps supplies the tab, clicks, row navigation and balance, and open() chains the tab to
 * the recharge screen.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void alipayAndWechatStayUnpaidAndAZeroAmountIsRefused() throws Exception {
        TestSupport.logIn("13100000010", "pass1234");
        MyFragment tab = WalletSteps.open();
        RechargeActivity recharge = open(tab);
        EditText amount = recharge.findViewById(R.id.je);
        // The empty string and "0" must give the same prompt, so a zero amount counts as no amount
        // entered.
        for (String none : new String[]{"", "0"}) {
            amount.setText(none);
            WalletSteps.click(recharge, R.id.bt_sure_recharge);
            assertEquals(recharge.getString(R.string.please_enter_recharge_money), ShadowToast.getTextOfLatestToast());
        }
        amount.setText("50");
        for (int way : new int[]{R.id.iv_change_icon, R.id.iv_change_icon2}) {
            // Clearing toasts first means the awaited failure toast belongs to this way, not to
            // the one tried before.
            ShadowToast.reset();
            WalletSteps.click(recharge, way);
            WalletSteps.click(recharge, R.id.bt_sure_recharge);
            TestSupport.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // both orders made, neither paid, and the balance stays
        tab.getView().findViewById(R.id.ll_pending_payment).performClick();
        // The pending-payment entry opens OrderAllOrderActivity. Two items there, one per way
        // tried, show that each attempt made an order.
        OrderAllOrderActivity orders = WalletSteps.next(tab.getActivity(), OrderAllOrderActivity.class);
        TestSupport.await(() -> orders.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.wr_all_order).getAdapter().getItemCount() == 2);
        // The balance must still read "0", since neither order was paid.
        assertEquals("0", WalletSteps.balance(tab));
    }

    @Test
    public void aDigitalRmbRechargeIsReportedWithItsProof() throws Exception {
        TestSupport.logIn("13100000011", "pass1234");
        RechargeActivity recharge = open(WalletSteps.open());
        ((EditText) recharge.findViewById(R.id.je)).setText("100");
        WalletSteps.click(recharge, R.id.iv_change_icon_0);
        WalletSteps.click(recharge, R.id.bt_sure_recharge);
        // Both conditions are needed: a dialog must exist, and it must be the one holding the
        // download button.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_recharge_download) != null);
        // the account's collection code is saved, then the transfer is reported
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_recharge_download).performClick();
        TestSupport.await(() -> "二维码下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the code is saved, the test moves on to RechargePayActivity, where the amount
        // entered as "100" is shown as "100.0".
        RechargePayActivity pay = WalletSteps.next(recharge, RechargePayActivity.class);
        assertEquals("100.0", ((TextView) pay.findViewById(R.id.tv_recharge_transfer_amount)).getText().toString());
        ((EditText) pay.findViewById(R.id.edt_recharge_payer_name)).setText("张三");
        ((EditText) pay.findViewById(R.id.edt_recharge_payer_mobile)).setText("13100000011");
        WalletSteps.click(pay, R.id.iv_recharge_pay_proof_pic);
        Intent picker = shadowOf(pay).getNextStartedActivity();
        // The picker is answered with a file Uri from WalletSteps.proof(). Submit then waits until
        // the activity's mRechargeProofPath field, read through WalletSteps.kept, is set.
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(WalletSteps.proof())));
        TestSupport.await(() -> WalletSteps.kept(pay, "mRechargeProofPath") != null);
        WalletSteps.click(pay, R.id.bt_recharge_submit);
        TestSupport.await(pay::isFinishing);
        assertEquals("支付成功！！!", ShadowToast.getTextOfLatestToast());
    }

    private static RechargeActivity open(MyFragment tab) {
        // Row 5 of the tab opens MoneyActivity, whose si_cz entry opens RechargeActivity.
        MoneyActivity money = WalletSteps.row(tab, 5, MoneyActivity.class);
        money.findViewById(R.id.si_cz).performClick();
        return WalletSteps.next(money, RechargeActivity.class);
    }

    @Test
    public void aShortfallToPayIsFilledInToTheCent() {
        // 100 * 0.29 is 28.999…, which cut to an int lost a cent
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("diff_value", 0.29)).setup().get();
        assertEquals("0.29", ((EditText) recharge.findViewById(R.id.je)).getText().toString());
    }
}
