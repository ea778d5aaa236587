/*
 * Credits a member 100 through the test server, sets a pay password and pays a 30 order through
 * WalletSteps. It then opens the balance screen from the wallet row at index 5 and checks the
 * balance and total spent. The title bar's right view leads to the consumer-details list, whose
 * two rows hold the payment and the top-up.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyActivityTest {

    @Test
    public void showsTheBalanceAndTheRecordsOfEarlierPayments() throws Exception {
        TestSupport.logIn("13100000002", "pass1234");
        TestSupport.server().credit("13100000002", "100");
        WalletSteps.setPayPassword("123456");
        assertEquals("支付成功", WalletSteps.payOrder("视频付费", "30", "123456"));

        MoneyActivity money = WalletSteps.row(WalletSteps.open(), 5, MoneyActivity.class);
        // The figures arrive from a background request, so the test waits for non-empty text. 100
        // credited minus 30 paid gives a balance of 70.0, and the spent total is 30.0.
        TestSupport.await(() -> text(money, R.id.tv_ye).length() > 0);
        assertEquals("70.0", text(money, R.id.tv_ye));
        assertEquals("30.0", text(money, R.id.tv_ljxf));

        money.getTitleBar().getRightView().performClick();
        ConsumerDetailsActivity details = WalletSteps.next(money, ConsumerDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.wr_consumer_details);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        // Idling after the count changes lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition has holders to return.
        shadowOf(Looper.getMainLooper()).idle();
        // The payment is listed above the earlier top-up. Its amount carries a minus sign and one
        // decimal, while the credit shows a plus sign with the amount as given.
        assertEquals("视频付费 -30.0", row(rows, 0));
        assertEquals("后台充值 +100", row(rows, 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rows, int position) {
        // Joins one row's name and amount with a space so that each row is checked in a single
        // assertion.
        View item = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_consumptions_amount)).getText();
    }
}
