package com.hg.superflight.activity.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.FeedbackActivity;
import com.hg.superflight.activity.GetPayMoneyActivity;
import com.hg.superflight.activity.MessageActivity;
import com.hg.superflight.activity.ModifyDataActivity;
import com.hg.superflight.activity.OrderAllOrderActivity;
import com.hg.superflight.activity.PayManageActivity;
import com.hg.superflight.activity.PersonalCenter.Friend.showMyFriendActivity;
import com.hg.superflight.activity.PersonalCenter.MyCardPackage.CardPackageActivity;
import com.hg.superflight.activity.PersonalCenter.MyMoney.MyMoneyActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderCustomerServiceActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderPendingPaymentActivity;
import com.hg.superflight.activity.SettingActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older personal centre: the member's header and the screen each row opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Test
    public void showsTheMemberAndOpensEachRowsScreen() throws Exception {
        TestSupport.logIn("13160000001", "pass1234");
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("13160000001", ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("会员", ((TextView) person.findViewById(R.id.tv_user)).getText().toString());

        int[] rows = {R.id.ll_message, R.id.civ_icon, R.id.ll_qrcode, R.id.ll_collection, R.id.ll_card_package,
                R.id.ll_card_manage, R.id.ll_all_order, R.id.ll_pending_payment, R.id.ll_customer_service, R.id.ll_my_friend,
                R.id.ll_information, R.id.ll_my_money, R.id.ll_sao_yi_sao, R.id.ll_get_pay_money, R.id.ll_safe_of_account,
                R.id.ll_feedback, R.id.ll_setting};
        Class<?>[] screens = {MessageActivity.class, ModifyDataActivity.class, QrcodeActivity.class, CollectionActivity.class,
                CardPackageActivity.class, CardManageActivity.class, OrderAllOrderActivity.class, OrderPendingPaymentActivity.class,
                OrderCustomerServiceActivity.class, showMyFriendActivity.class, CommonInformationActivity.class,
                MyMoneyActivity.class, CaptureActivity.class, GetPayMoneyActivity.class, PayManageActivity.class,
                FeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            person.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        }
        person.findViewById(R.id.ll_introduction_of_company).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(person).getNextStartedActivity().getAction());
    }
}
