/*
 * Checks MyMoneyActivity, opened from PersonActivity. 100 is credited and a 30 order is paid from
 * the balance, so the screen must show 70 left and 30 spent. The recharge and bank transfer rows
 * start RechargeActivity and BankTransferActivity. The details screen lists the two changes
 * between a pull header and footer, the payment first. Loading past them finds no more.
 */
package com.hg.superflight.activity.PersonalCenter.MyMoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.BankTransferActivity;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.activity.RechargeActivity;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;
import com.hg.superflight.util.viewutil.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older wallet: the balance and what was spent, recharge and bank transfer, then each change of the balance. */
@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {

    @Test
    public void showsTheBalanceAndItsChanges() throws Exception {
        TestSupport.logIn("13160000151", "pass1234");
        TestSupport.server().credit("13160000151", "100");
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));
        // The reply's message is the order's pay serial, which BalancePaymentApi then pays.
        String paySn = MyFriendFragmentTest.send(new AddPaymentOrderApi("旧钱包消费", "30", "1", PayUtil.PAY_BY_YU_E, "", "")).getMsg();
        MyFriendFragmentTest.send(new BalancePaymentApi(paySn, "123456"));

        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(R.id.ll_my_money).performClick();
        MyMoneyActivity money = Robolectric.buildActivity(MyMoneyActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        // 100 credited less 30 paid gives 70, shown as "70.0"; it is awaited because the balance
        // loads after setup.
        TestSupport.await(() -> text(money, R.id.tv_ye).equals("70.0"));
        assertEquals("30.0", text(money, R.id.tv_ljxf));
        money.findViewById(R.id.ll_cz).performClick();
        // Only the started intent's class is checked; the recharge screen is not built.
        assertEquals(RechargeActivity.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
        money.findViewById(R.id.ll_yhzz).performClick();
        assertEquals(BankTransferActivity.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());

        money.findViewById(R.id.tv_mingxi).performClick();
        DetaileActivity details = Robolectric.buildActivity(DetaileActivity.class, shadowOf(money).getNextStartedActivity()).setup().get();
        ListView list = details.findViewById(R.id.listview);
        // the pull header and footer around the two changes, the last first
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Row 1 is the newer change, the 30 payment.
        View spent = list.getAdapter().getView(1, null, list);
        assertEquals("旧钱包消费", ((TextView) spent.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-30.0", ((TextView) spent.findViewById(R.id.tv_comsumption_amount)).getText().toString());
        View credited = list.getAdapter().getView(2, null, list);
        // Row 2 is the credit of 100, shown with a plus sign.
        assertEquals("+100", ((TextView) credited.findViewById(R.id.tv_comsumption_amount)).getText().toString());
        // one page of changes: the footer's pull past it finds no more
        details.onUpLoad();
        assertEquals("已加载完毕", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
