/*
 * Logs a member in and opens MainActivity on its "my" tab. It then checks that the header row of
 * the tab's RecyclerView shows the member's phone number, and that the collection link, the join
 * row and the company-profile row each start the expected screen. Started intents are read from
 * the activity's shadow one at a time, so each click is followed by its own next() before the next
 * click. The company-profile intent then builds a BrowserActivity, whose title and loaded URL are
 * checked.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.BrowserActivity;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.SuperJoinActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.util.BaseUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My page: the member in its header, and the header's and the rows' screens. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void showsTheMemberAndOpensTheScreens() throws Exception {
        TestSupport.logIn("13080000111", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test clicks the join row only after the member's join state is stored in MMKV,
        // because which screen that row opens depends on that state.
        TestSupport.await(() -> MMKV.defaultMMKV().decodeString("super_join_state") != null);
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_my);
        // The cast assumes that the pager's fifth page, index 4, is the MyFragment shown for
        // menu_pp_my.
        MyFragment my = (MyFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(4);
        RecyclerView rows = my.getView().findViewById(R.id.rv_person);
        // the header, the list's first row
        View header = DynamicListFragmentTest.rows(rows).get(0);
        assertEquals("13080000111", ((TextView) header.findViewById(R.id.tv_phone)).getText().toString());

        header.findViewById(R.id.ll_collection).performClick();
        assertEquals(CollectionActivity.class.getName(), next(main).getComponent().getClassName());
        // not applied to join yet: the application screen
        row(rows, "至尊加盟").performClick();
        assertEquals(SuperJoinActivity.class.getName(), next(main).getComponent().getClassName());

        row(rows, "公司简介").performClick();
        // The intent taken from the click is replayed into a real BrowserActivity so that its
        // title bar and WebView can be checked.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next(main)).setup().get();
        assertEquals("公司简介", browser.getTitleBar().getTitle().toString());
        assertEquals(BaseUtil.CompanyProfile, shadowOf((WebView) browser.findViewById(R.id.wv_browser_view)).getLastLoadedUrl());
    }

    private static Intent next(MainActivity main) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // the screen started since the previous call, or null if none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Rows such as the header may have no item_tv_name, hence the null check. The first row
        // whose name matches is returned, and contentEquals compares the CharSequence without
        // building a String.
        for (View row : DynamicListFragmentTest.rows(list)) {
            TextView name = row.findViewById(R.id.item_tv_name);
            if (name != null && text.contentEquals(name.getText())) {
                return row;
            }
        }
        // Failing here names the missing text, instead of leaving the caller with a null row.
        throw new AssertionError("no row " + text);
    }
}
