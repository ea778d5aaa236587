package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.easyapi.api.SubmitPaymentPwdApi;
import com.hg.superflight.fragment.CardPackageActivityFragment;
import com.hg.superflight.fragment.CardPackageFragment;
import com.hg.superflight.fragment.GiveCardFragment;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member's cards: bought from the balance (or left unpaid), held, shown as a QR code, given to a friend; the merchant's sale records. */
@RunWith(RobolectricTestRunner.class)
// a phone's height: the card package page's kinds sit below the older card page's rows (one layout)
@Config(qualifiers = "h780dp")
public class MyCardActivityTest {

    private BeanPublic reply;

    @Test
    public void buysACardFromTheBalanceThenShowsItsCodeAndTheSale() throws Exception {
        TestSupport.logIn("13110000021", "pass1234");
        CardManageActivityTest.createCard(Robolectric.buildActivity(CardManageActivity.class).setup().get(), "余额飞行", "30");
        TestSupport.logIn("13110000022", "pass1234");
        MainActivity main = buyFromTheBalance("13110000022", "余额飞行");

        MyCardActivity mine = open(cardKind(main, 0, 0), MyCardActivity.class);
        ListView cards = mine.findViewById(R.id.lv_fly_card);
        // the list's pull header is row 0, its footer the last
        TestSupport.await(() -> cards.getAdapter().getCount() == 3);
        shadowOf(cards).performItemClick(1);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode2);
        for (int i = 0; i < 50; i++) {
            // the dialog's own code (a sign-up link) is made in the background meanwhile
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String text = decode(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals("Supremacy card id:" + text.split(":")[1] + ":" + BaseUtil.getId(), text);
        mine.getTitleBar().getRightView().performClick();
        assertEquals(HelpCardIntroductionActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        TestSupport.logIn("13110000021", "pass1234");
        GiveCardFragment records = CardManageActivityTest.page(Robolectric.buildActivity(CardManageActivity.class).setup().get(), 2, GiveCardFragment.class);
        ListView rows = records.getView().findViewById(R.id.msl_record);
        TestSupport.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals("购买人：13110000022", CardManageActivityTest.text(rows, 1, R.id.tv_buy_card_user));
    }

    @Test
    public void givesACardToAFriendWhoThenHoldsIt() throws Exception {
        TestSupport.logIn("13110000025", "pass1234");
        CardManageActivityTest.createCard(Robolectric.buildActivity(CardManageActivity.class).setup().get(), "赠送飞行", "20");
        TestSupport.register("13110000027", "pass1234");
        TestSupport.logIn("13110000026", "pass1234");
        reply = null;
        EasyHttp.get(TestSupport.screen()).api(new AddFriendApi("13110000027")).request(callback());
        TestSupport.await(() -> reply != null);
        MainActivity main = buyFromTheBalance("13110000026", "赠送飞行");

        MyCardActivity mine = open(cardKind(main, 0, 0), MyCardActivity.class);
        ListView cards = mine.findViewById(R.id.lv_fly_card);
        TestSupport.await(() -> cards.getAdapter().getCount() == 3);
        shadowOf(cards).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        ShareToFriendActivity share = Robolectric.buildActivity(ShareToFriendActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView friends = share.findViewById(R.id.lv_share_friend);
        TestSupport.await(() -> friends.getAdapter() != null && friends.getAdapter().getCount() > 0);
        assertEquals("13110000027", ((TextView) friends.getAdapter().getView(0, null, friends).findViewById(R.id.item_tv_name)).getText().toString());
        shadowOf(friends).performItemClick(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_msg)).setText("生日快乐");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestSupport.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.logIn("13110000027", "pass1234");
        MyCardActivity held = open(cardKind(Robolectric.buildActivity(MainActivity.class).setup().get(), 0, 0), MyCardActivity.class);
        ListView heldCards = held.findViewById(R.id.lv_fly_card);
        TestSupport.await(() -> heldCards.getAdapter().getCount() == 3);
    }

    @Test
    public void aCardPaidByAlipayIsLeftUnpaid() throws Exception {
        TestSupport.logIn("13110000023", "pass1234");
        CardManageActivityTest.createCard(Robolectric.buildActivity(CardManageActivity.class).setup().get(), "支付宝飞行", "30");
        TestSupport.logIn("13110000024", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShowSaleCardActivity sale = open(cardKind(main, 1, 0), ShowSaleCardActivity.class);
        buy(sale, "支付宝飞行", R.id.rb_ali);
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        MyCardActivity mine = open(cardKind(main, 0, 0), MyCardActivity.class);
        ListView cards = mine.findViewById(R.id.lv_fly_card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, cards.getAdapter().getCount());
    }

    /** The logged-in member, credited, buys the card of that name from the balance, from the card package page. */
    private MainActivity buyFromTheBalance(String mobile, String name) throws Exception {
        TestSupport.server().credit(mobile, "100");
        reply = null;
        EasyHttp.post(TestSupport.screen()).api(new SubmitPaymentPwdApi("123456")).request(callback());
        TestSupport.await(() -> reply != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShowSaleCardActivity sale = open(cardKind(main, 1, 0), ShowSaleCardActivity.class);
        buy(sale, name, R.id.rb_balance);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        TestSupport.await(() -> sale.getString(R.string.buy_card_success).equals(ShadowToast.getTextOfLatestToast()));
        return main;
    }

    /** Taps the buy button of the card of that name (all members' cards are on sale) and pays by the way given. */
    private static void buy(ShowSaleCardActivity sale, String name, int way) throws Exception {
        ListView list = sale.findViewById(R.id.lv_buy_card);
        TestSupport.await(() -> list.getAdapter().getCount() > 0);
        int row = 0;
        while (!CardManageActivityTest.text(list, row, R.id.tv_conditions).startsWith(name)) {
            row++;
        }
        list.getAdapter().getView(row, null, list).findViewById(R.id.bt_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(way)).setChecked(true);
        pay.findViewById(R.id.ok).performClick();
    }

    /** Taps a kind of card (row) on a tab of the card package page: 0 my cards, 1 cards on sale. */
    private static Activity cardKind(MainActivity main, int tab, int row) {
        ((ViewPager) main.findViewById(R.id.vp_personal_page)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pack = find(main.getSupportFragmentManager().getFragments(), CardPackageActivityFragment.class, -1);
        ((ViewPager) pack.getView().findViewById(R.id.vp_card_package)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment kinds = find(pack.getChildFragmentManager().getFragments(), CardPackageFragment.class, tab + 1);
        RecyclerView list = kinds.getView().findViewById(R.id.wr_fr_cp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(row).performClick();
        return main;
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type, int cardType) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && (cardType < 0 || fragment.getArguments().getInt("type") == cardType)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen the last tap started, built with its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private HttpCallback<BeanPublic> callback() {
        return new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply = result;
            }
        };
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
