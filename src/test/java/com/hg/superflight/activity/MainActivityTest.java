/*
 * Drives the main screen under Robolectric after logging a member in, and reads the join state
 * that the screen stores in the default MMKV store once its startup check answers. One test
 * selects each bottom-bar item and checks which pager page and fragment it lands on. The other
 * first sets up an approved join, then checks that both the state and the franchise name reach
 * MMKV.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.CardPackageActivityFragment;
import com.hg.superflight.fragment.DynamicListFragment;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.fragment.MyFriendFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: the franchisee check at its start and the bottom bar's five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theJoinCheckAndTheFiveTabs() throws Exception {
        TestSupport.logIn("13080000101", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // no application to join the alliance yet
        TestSupport.await(() -> "not submit".equals(MMKV.defaultMMKV().decodeString("super_join_state")));

        ViewPager pager = main.findViewById(R.id.vp_personal_page);
        int[] menus = {R.id.menu_home, R.id.menu_my_friend, R.id.menu_pp_dynamic, R.id.menu_card_package, R.id.menu_pp_my};
        Class<?>[] tabs = {DynamicListFragment.class, MyFriendFragment.class, PersonalDynamicsFragment.class,
                CardPackageActivityFragment.class, MyFragment.class};
        // Walking the menu from the last item back to the first makes every selection move the
        // pager, which starts on page 0. The check at index 0 therefore cannot pass just because
        // page 0 was already showing.
        for (int i = menus.length - 1; i >= 0; i--) {
            main.nvPersonalPage.setSelectedItemId(menus[i]);
            assertEquals(i, pager.getCurrentItem());
            Fragment tab = ((BaseFragmentAdapter<?>) pager.getAdapter()).getItem(i);
            assertEquals(tabs[i], tab.getClass());
            // A non-null view shows that the adapter's fragment was attached and laid out, not
            // only instantiated.
            assertNotNull(tab.getView());
        }
    }

    @Test
    public void anApprovedFranchiseIsKnownAtTheStart() throws Exception {
        SuperJoinActivityTest.join("13080000102", "蓝天航空");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The name is read only after the state has turned to audit success, so the startup check
        // has finished writing before the assertion runs.
        TestSupport.await(() -> "audit success".equals(MMKV.defaultMMKV().decodeString("super_join_state")));
        assertEquals("蓝天航空", MMKV.defaultMMKV().decodeString("super_join_name"));
    }
}
