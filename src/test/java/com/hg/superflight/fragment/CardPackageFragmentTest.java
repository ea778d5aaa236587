/*
 * Logs a member in, opens MainActivity and selects the card package menu item. It then takes the
 * CardPackageActivityFragment from the main pager's adapter. Inside that fragment, a TabLayout and
 * ViewPager hold two lists of card kinds. A row in the first list starts MyCardActivity and a row
 * in the second starts ShowSaleCardActivity, each with a cardType extra. Rows are laid out through
 * DynamicListFragmentTest.rows so they can be clicked without a visible screen.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.MyCardActivity;
import com.hg.superflight.activity.ShowSaleCardActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.comm.WapConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card package tab: my cards and the supreme cards on sale, by kind. */
@RunWith(RobolectricTestRunner.class)
public class CardPackageFragmentTest {

    @Test
    public void aKindOpensMyCardsOrTheCardsOnSale() throws Exception {
        TestSupport.logIn("13080000121", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.nvPersonalPage.setSelectedItemId(R.id.menu_card_package);
        // Position 3 is the card package page; the adapter must hand back the same fragment the
        // pager shows, since that fragment's view is read next.
        CardPackageActivityFragment tab = (CardPackageActivityFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(3);
        TabLayout tabs = tab.getView().findViewById(R.id.tl_card_package);
        assertEquals("我的卡", tabs.getTabAt(0).getText());
        assertEquals("至尊卡", tabs.getTabAt(1).getText());

        // Row 1 of the first tab is the kind that maps to CARD_TYPE_HELP.
        DynamicListFragmentTest.rows(kinds(tab, 0)).get(1).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCardActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(WapConstant.CARD_TYPE_HELP, mine.getStringExtra("cardType"));

        tabs.getTabAt(1).select();
        // Row 6 of the second tab is the kind that maps to CARD_TYPE_GOLF.
        DynamicListFragmentTest.rows(kinds(tab, 1)).get(6).performClick();
        Intent onSale = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowSaleCardActivity.class.getName(), onSale.getComponent().getClassName());
        assertEquals(WapConstant.CARD_TYPE_GOLF, onSale.getStringExtra("cardType"));
    }

    private static RecyclerView kinds(CardPackageActivityFragment tab, int index) {
        // Idling first lets a tab switch and the inner fragments' creation run, so the page's
        // getView() below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tab.getView().findViewById(R.id.vp_card_package);
        return ((BaseFragmentAdapter<?>) pager.getAdapter()).getItem(index).getView().findViewById(R.id.wr_fr_cp);
    }
}
