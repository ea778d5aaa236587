/*
 * Drives the daily sign-in end to end under Robolectric. It logs a user in and reaches the sign-in
 * screen from the fifth page of the main pager. It checks the total before and after one sign-in,
 * and checks that a second attempt the same day is refused with a toast. It then follows the
 * total's tag into the wallet and checks that the income list holds the one reward. Each screen is
 * built from the intent the previous one recorded, so the steps must run in this order.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.MoneyListFragment;
import com.hg.superflight.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in: once a day (a second time refused), its reward shown and added to the total, the history in the wallet. */
@RunWith(RobolectricTestRunner.class)
public class DailySignedActivityTest {

    @Test
    public void signsInOnceADayAndShowsTheRewardAndTheHistory() throws Exception {
        TestSupport.logIn("13110000031", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_personal_page)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        my.getView().findViewById(R.id.iv_sign_in).performClick();
        DailySignedActivity signed = Robolectric.buildActivity(DailySignedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView total = signed.findViewById(R.id.tv_qiandao_bonus_amount);
        // A fresh account shows "0"; the same label reads "0.1" after the first sign-in.
        TestSupport.await(() -> "0".equals(total.getText().toString()));

        signed.findViewById(R.id.bt_qiandao_submit).performClick();
        TestSupport.await(() -> "0.1".equals(total.getText().toString()));
        // The reward is shown in a popup window, so it is read from the latest popup the
        // application's shadow recorded, not from the activity's views.
        TextView reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_signed_money);
        assertEquals("0.1", reward.getText().toString());
        // Second click on the same day: the total stays at 0.1 and the check moves to the refusal
        // toast.
        signed.findViewById(R.id.bt_qiandao_submit).performClick();
        TestSupport.await(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));

        signed.findViewById(R.id.tv_qiandao_bonus_tag).performClick();
        Intent next = shadowOf(signed).getNextStartedActivity();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, next).setup().get();
        // The wallet holds more than one MoneyListFragment; the one whose "type" argument is 0 is
        // the income list checked here.
        Fragment income = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoneyListFragment && f.getArguments().getInt("type") == 0).findFirst().get();
        RecyclerView history = income.getView().findViewById(R.id.wr_my_money);
        // Both counts must be 1: the adapter holds the one reward and the list has laid out its
        // row, so getChildAt(0) below is not null.
        TestSupport.await(() -> history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        assertEquals("+0.1", ((TextView) history.getChildAt(0).findViewById(R.id.tv_consumptions_amount)).getText().toString());
    }
}
