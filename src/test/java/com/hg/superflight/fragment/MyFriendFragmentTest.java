/*
 * Drives the friends tab of MainActivity against the app's server. One test adds a friend by phone
 * number through AddFriendActivity and sees the count and the list change after the app is
 * reopened. The other builds follow and fan relations with AttentionApi, then checks the tab
 * counts and lists. Requests go through EasyHttp from TestSupport.screen() and are waited on with
 * TestSupport.await. The public static helpers open, list, rows and names wait for asynchronously
 * loaded data before reading views, and rows lays the RecyclerView out itself so that it creates
 * its rows.
 */
package com.hg.superflight.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.activity.AddFriendActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AttentionApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The friends tab: its counts and its lists of friends, follows and fans. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendFragmentTest {

    @Test
    public void aFriendAddedFromTheTabShowsInIt() throws Exception {
        // The second member must exist before the first looks it up by phone number.
        TestSupport.register("13090000002", "pass1234");
        TestSupport.logIn("13090000001", "pass1234");
        MyFriendFragment tab = open();
        // Tab titles carry the counts, so "朋友 0" means the member starts with no friends.
        assertEquals("朋友 0", tab.tlFriendTab.getTabAt(0).getText());

        // The title bar's right view starts AddFriendActivity, and its intent is taken from the
        // shadow to build that screen.
        tab.getTitleBar().getRightView().performClick();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.et_friend)).setText("13090000002");
        RecyclerView found = add.findViewById(R.id.wr_select_friend);
        // Typing the number alone fills the search list, and names waits until a row appears.
        assertEquals("[13090000002]", names(found).toString());
        rows(found).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // the app opened again
        tab = open();
        assertEquals("朋友 1", tab.tlFriendTab.getTabAt(0).getText());
        assertEquals("[13090000002]", names(list(tab, 0)).toString());
    }

    @Test
    public void followsAndFans() throws Exception {
        TestSupport.logIn("13090000011", "pass1234");
        // BaseUtil.getId reads the logged-in member's id, so each login records one member's id
        // for the calls below.
        String me = BaseUtil.getId();
        TestSupport.logIn("13090000013", "pass1234");
        String followed = BaseUtil.getId();
        TestSupport.logIn("13090000012", "pass1234");
        String fan = BaseUtil.getId();
        // 13090000012 is logged in here, so it follows the first member and gets back "1", which
        // makes it the first member's fan.
        assertEquals("1", attention(me));
        TestSupport.logIn("13090000011", "pass1234");
        assertEquals("1", attention(followed));
        // following back a fan: following each other; once more: unfollowed, still a fan
        assertEquals("2", attention(fan));
        assertEquals("3", attention(fan));
        // A separate query confirms on the server that the relation with the fan is "3" after the
        // second toggle.
        assertEquals("3", BaseUtil.getBasisProtocol().queryUserRelationship(BaseUtil.getToken(), fan).execute().body().getMsg());

        MyFriendFragment tab = open();
        // The first member now follows only 13090000013, since the fan was unfollowed, and has one
        // fan, hence 关注 1 and 粉丝 1.
        assertEquals("关注 1", tab.tlFriendTab.getTabAt(1).getText());
        assertEquals("粉丝 1", tab.tlFriendTab.getTabAt(2).getText());
        assertEquals("[13090000013]", names(list(tab, 1)).toString());
        assertEquals("[13090000012]", names(list(tab, 2)).toString());
    }

    /** As DynamicUtil's follow button sends it: msg is the relationship after it. */
    private static String attention(String memberId) throws Exception {
        return send(new AttentionApi(memberId)).getMsg();
    }

    /** Sends a request of the app's as the logged-in member, and waits for the reply. */
    public static BeanPublic send(IRequestApi api) throws Exception {
        // A one-element array lets the anonymous callback hand its result out to this method.
        BeanPublic[] reply = new BeanPublic[1];
        // Only onSucceed is overridden, so a failed request never sets reply[0].
        EasyHttp.get(TestSupport.screen()).api(api).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply[0] = result;
            }
        });
        TestSupport.await(() -> reply[0] != null);
        return reply[0];
    }

    /** The main screen, on its friends tab, once the counts came. */
    public static MyFriendFragment open() throws Exception {
        // Each call builds a new MainActivity, which is how the first test reopens the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.nvPersonalPage.setSelectedItemId(R.id.menu_my_friend);
        // The cast assumes the pager's page at index 1 is the friends fragment that menu_my_friend
        // selects.
        MyFriendFragment tab = (MyFriendFragment) ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(1);
        // The tab count reaches 3 (friends, follows, fans) once the counts have come, which marks
        // the tab as loaded.
        TestSupport.await(() -> tab.tlFriendTab.getTabCount() == 3);
        return tab;
    }

    /** The list of a tab of the friends tab, once loaded. */
    public static RecyclerView list(MyFriendFragment tab, int index) throws Exception {
        TabLayout.Tab page = tab.tlFriendTab.getTabAt(index);
        // Selecting the tab shows its page so its fragment creates a view. The wait below needs
        // both that view and at least one item, so an empty list never satisfies it.
        page.select();
        FriendsListFragment fragment = (FriendsListFragment) ((BaseFragmentAdapter<?>) tab.vpFriend.getAdapter()).getItem(index);
        TestSupport.await(() -> fragment.getView() != null && ((RecyclerView) fragment.getView().findViewById(R.id.wr_my_friend)).getAdapter().getItemCount() > 0);
        return fragment.getView().findViewById(R.id.wr_my_friend);
    }

    /** The rows of a list, laid out, once it holds some. */
    public static List<View> rows(RecyclerView list) throws Exception {
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exact 480 by 800 specs make the RecyclerView bind and attach rows. Only rows that fit
        // that height become children, so only those are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Runs the main-thread work that layout queued before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The names the rows show. */
    public static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            // Assumes every row has an item_tv_name view.
            names.add(((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());
        }
        return names;
    }
}
