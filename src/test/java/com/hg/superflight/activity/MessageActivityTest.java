/*
 * Gives one member a friend request from a second account and a broadcast notice from the test
 * server. It then reads them on the message screen reached from the bell on the "me" tab, and
 * reads the notice on the system-notification screen. Finally it deletes a message with a long
 * press and a confirm. meTab is shared with NewsActivityTest: it selects the fifth pager page and
 * returns the rows of that fragment's list.
 */
package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.easyapi.api.AddFriendApi;
import com.hg.superflight.fragment.MyFriendFragmentTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void messagesAndSystemNotifications() throws Exception {
        TestSupport.register("13090000051", "pass1234");
        TestSupport.logIn("13090000052", "pass1234");
        // The request is sent while logged in as the second account, so the first account receives
        // it. Logging back in as the first account makes it the one whose messages are shown.
        MyFriendFragmentTest.send(new AddFriendApi("13090000051"));
        TestSupport.server().announce("系统升级", "今晚十点升级", null);
        TestSupport.logIn("13090000051", "pass1234");

        // the bell on the "me" tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meTab(main).get(0).findViewById(R.id.iv_news).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = messages.findViewById(R.id.lv_message);
        // The list is filled by a background request, so the test polls until the adapter reports
        // three entries before touching any row.
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        // A ListView creates child views only during layout, so an explicit 480x800 measure and
        // layout is needed before getChildAt can return a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // below the pull-down header
        View row = list.getChildAt(1);
        assertEquals("13090000052 添加你为好友", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        messages.findViewById(R.id.ll_setting_message).performClick();
        SystemNotificationActivity notices = Robolectric.buildActivity(SystemNotificationActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        // rows turns the notification recycler into its item views, and the first one must be the
        // notice announced above with its title and text.
        View notice = MyFriendFragmentTest.rows(notices.findViewById(R.id.wr_system_notification)).get(0);
        assertEquals("系统升级", ((TextView) notice.findViewById(R.id.tv_sn_name)).getText().toString());
        assertEquals("今晚十点升级", ((TextView) notice.findViewById(R.id.tv_sn_about)).getText().toString());

        // a long press deletes the message
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Both conditions must hold: the success toast and the adapter count dropping from three
        // to two, so the row is really gone from the list.
        TestSupport.await(() -> "删除消息成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 2);
    }

    /** The rows of the main screen's "me" tab, its header first. */
    static List<View> meTab(MainActivity main) throws Exception {
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_my);
        // Index 4 is the last of the five pages, the one menu_pp_my selects; its rv_person list
        // begins with the header that holds the bell.
        View me = ((BaseFragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.vp_personal_page)).getAdapter()).getItem(4).getView();
        return MyFriendFragmentTest.rows(me.findViewById(R.id.rv_person));
    }
}
