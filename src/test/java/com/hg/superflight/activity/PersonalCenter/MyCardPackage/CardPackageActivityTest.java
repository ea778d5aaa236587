/*
 * A merchant, 13160000011, creates a card of 20. A buyer, credited 50 and given pay password
 * 123456, buys it from the sale tab with the balance. The card then appears among the buyer's
 * cards and its QR code decodes to a 12-character number. The merchant scans that number from
 * PersonActivity, and the buyer's list loses the card. open() checks the started intent's class
 * before building the activity, so a wrong screen fails at that step.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.activity.CardManageActivityTest;
import com.hg.superflight.activity.MyCardActivityTest;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.activity.ShowSaleCardActivity;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older card package: a kind of card on sale bought from the balance, then held among my cards, shown as a QR code and used up by the merchant's scan. */
@RunWith(RobolectricTestRunner.class)
public class CardPackageActivityTest {

    @Test
    public void aCardBoughtFromTheSaleTabIsAmongMyCards() throws Exception {
        TestSupport.logIn("13160000011", "pass1234");
        // The card kind is created through CardManageActivityTest's helper while the merchant is
        // logged in.
        CardManageActivityTest.createCard(Robolectric.buildActivity(CardManageActivity.class).setup().get(), "卡包飞行", "20");
        TestSupport.logIn("13160000012", "pass1234");
        TestSupport.server().credit("13160000012", "50");
        // The pay password is set through the API directly, skipping the screens.
        MyFriendFragmentTest.send(new SubmitPaymentPwdApi("123456"));
        CardPackageActivity pack = Robolectric.buildActivity(CardPackageActivity.class).setup().get();

        // The sale tab is chosen first, then its nav item starts the sale screen.
        pack.findViewById(R.id.ll_sale_card_list).performClick();
        pack.findViewById(R.id.ll_sale_fly_card_nav).performClick();
        ShowSaleCardActivity sale = open(pack, ShowSaleCardActivity.class);
        MyCardActivityTest.buy(sale, "卡包飞行", R.id.rb_balance);
        // The password dialog is awaited because it appears only after the buy request is
        // answered.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        TestSupport.await(() -> sale.getString(R.string.buy_card_success).equals(ShadowToast.getTextOfLatestToast()));

        pack.findViewById(R.id.ll_my_card_list).performClick();
        ShowMyCardActivity mine = myCards(pack);
        ListView cards = mine.findViewById(R.id.lv_fly_card);
        // the pull header is row 0, the footer the last
        TestSupport.await(() -> cards.getAdapter().getCount() == 3);
        View row = cards.getAdapter().getView(1, null, cards);
        // The card created as "20" is shown as 20.0.
        assertEquals("20.0", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        // Clicking the card opens a dialog with its QR code.
        shadowOf(cards).performItemClick(1);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode2);
        String number = MyCardActivityTest.decode(((BitmapDrawable) code.getDrawable()).getBitmap());
        // The decoded number is sent below as couponId in the scanned link.
        assertEquals(12, number.length());

        // the merchant scans it from the older personal centre: the card is used up
        TestSupport.logIn("13160000011", "pass1234");
        PersonActivity merchant = Robolectric.buildActivity(PersonActivity.class).setup().get();
        merchant.findViewById(R.id.ll_sao_yi_sao).performClick();
        // The scan result is handed back as the capture screen would return it.
        shadowOf(merchant).receiveResult(shadowOf(merchant).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", "http://app.example/card?couponId=" + number + "&money=20"));
        TestSupport.await(() -> "扫码成功!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.logIn("13160000012", "pass1234");
        // myCards clicks the nav again on the same package screen, so the list is loaded fresh for
        // the buyer now logged in.
        ListView left = myCards(pack).findViewById(R.id.lv_fly_card);
        // Two rows are only the header and footer: the card was used up.
        TestSupport.await(() -> left.getAdapter().getCount() == 2);
    }

    private static ShowMyCardActivity myCards(CardPackageActivity pack) {
        pack.findViewById(R.id.ll_fly_card_nav).performClick();
        return open(pack, ShowMyCardActivity.class);
    }

    /**
     * Takes the intent the last click started, so it must be called right after that click.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
