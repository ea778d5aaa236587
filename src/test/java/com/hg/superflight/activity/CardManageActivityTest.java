package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.fragment.CreateCardFragment;
import com.hg.superflight.fragment.SaleCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A merchant's cards: created (a missing field refused), then shown on sale; the sale records are in MyCardActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class CardManageActivityTest {

    @Test
    public void createsACardThenShownOnSale() throws Exception {
        TestSupport.logIn("13110000011", "pass1234");
        CardManageActivity manage = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        CreateCardFragment create = page(manage, 0, CreateCardFragment.class);
        create.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals(manage.getString(R.string.please_input_business_name), ShadowToast.getTextOfLatestToast());

        createCard(manage, "飞行体验", "30");
        SaleCardFragment sale = page(Robolectric.buildActivity(CardManageActivity.class).setup().get(), 1, SaleCardFragment.class);
        ListView list = sale.getView().findViewById(R.id.lv_my_create_card);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("¥30", text(list, 0, R.id.tv_price));
        assertEquals("飞行体验满一次可用", text(list, 0, R.id.tv_conditions));
    }

    /** Creates a card of the first type, from today to today, through CreateCardFragment as a merchant fills it in. */
    static void createCard(CardManageActivity manage, String name, String price) throws Exception {
        Fragment create = page(manage, 0, CreateCardFragment.class);
        Spinner types = create.getView().findViewById(R.id.sp_card_type);
        TestSupport.await(() -> types.getAdapter() != null);
        ((EditText) create.getView().findViewById(R.id.et_commodity_name)).setText(name);
        ((EditText) create.getView().findViewById(R.id.et_edit)).setText(name + "满一次可用");
        ((EditText) create.getView().findViewById(R.id.et_customer_service_mobile)).setText("02888886666");
        ((EditText) create.getView().findViewById(R.id.et_edit2)).setText("到店出示二维码");
        ((EditText) create.getView().findViewById(R.id.et_discount)).setText(price);
        for (int date : new int[]{R.id.ll_start_date, R.id.ll_end_date}) {
            create.getView().findViewById(date).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            // ButterKnife takes the next click once the looper has run
            shadowOf(Looper.getMainLooper()).idle();
        }
        EditText nameView = create.getView().findViewById(R.id.et_commodity_name);
        create.getView().findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> nameView.getText().length() == 0);
    }

    /** The page of the screen's pager, shown. */
    static <T extends Fragment> T page(CardManageActivity manage, int index, Class<T> type) {
        ((ViewPager) manage.findViewById(R.id.vp_card_manage)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : manage.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of a view in a row of the list. */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
